package io.bidmachine;

public class AdRequest {
    public static String a(String name, Double price) {
        return "(" + name + ") price - " + price;
    }

    public static String d(NetworkConfig config, String message) {
        return "(" + config + ") " + message;
    }
}
