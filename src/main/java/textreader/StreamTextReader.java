/*
 * An InputStreamReader that decodes the given stream with the charset the caller supplies and adds
 * no behavior of its own.
 */
package textreader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class StreamTextReader extends InputStreamReader {
    public StreamTextReader(InputStream stream, Charset charset) {
        super(stream, charset);
    }
}
