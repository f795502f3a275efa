// Stands in for the two country lookup services (CountryResolver.countryLookupUrls): an HTTP proxy on 127.0.0.1 answering GET /json.
package lookup;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Matches the caller's IPv4 address against the local table, first range winning; no match still
 * gives 200 with {}, and country repeats the code, not a name.
 */
public final class CountryLookupServer {
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]);
    }

    // Table lines: first address, last address, country code.
    public static HttpServer start(int port, String table) throws Exception {
        List<String[]> ranges = Files.readAllLines(Paths.get(table)).stream().filter(l -> !l.isBlank() && !l.startsWith("#")).map(l -> l.trim().split("\\s+")).toList();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/json", exchange -> {
            long address = toLong(exchange.getRemoteAddress().getAddress().getHostAddress());
            String json = "{}";
            for (String[] range : ranges) {
                if (toLong(range[0]) <= address && address <= toLong(range[1])) {
                    json = "{\"countryCode\":\"" + range[2] + "\",\"country\":\"" + range[2] + "\"}";
                    break;
                }
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static long toLong(String address) {
        long value = 0;
        for (String part : address.split("\\.")) {
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }
}
