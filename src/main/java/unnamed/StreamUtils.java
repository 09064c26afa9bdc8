/*
 * Reads a whole input stream into a String decoded as UTF-8.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides helpers for streams.
 */
public class StreamUtils {

    public static String readToString(final InputStream stream) throws IOException {
        final BufferedInputStream bis = new BufferedInputStream(stream);
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();

        // Reads one byte at a time until read() returns -1, so it blocks until the stream ends.
        // The stream is not closed here.
        int result = bis.read();
        while (result != -1) {
            final byte b = (byte) result;
            buf.write(b);
            result = bis.read();
        }
        return buf.toString("UTF-8");
    }

}
