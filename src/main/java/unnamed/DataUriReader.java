/*
 * Splits a data: URI at its first comma into a header and a payload. It decodes the payload as
 * base64 when the header ends with ";base64", and otherwise as URL-encoded UTF-8 text. The bytes
 * are returned as an in-memory stream.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the data a data: URI holds, "data:[type][;base64],data".
 */
public class DataUriReader {

    private final String uri;

    public DataUriReader(String uri) {
        this.uri = uri;
    }

    /**
     * @throws IOException when the URI is no data: URI or its data cannot be decoded
     */
    public InputStream openStream() throws IOException {
        // The first comma ends the header, so any commas later in the payload stay part of the
        // data.
        int comma = uri.indexOf(',');
        // The prefix check is case-sensitive, so "DATA:" is turned down.
        if (!uri.startsWith("data:") || comma < 0) {
            throw new IOException("Not a data URI");
        }
        // For example, "data:text/plain,a%20b" gives the header "text/plain" and the data "a%20b".
        String header = uri.substring("data:".length(), comma);
        String data = uri.substring(comma + 1);
        try {
            // The header must end exactly in ";base64"; any other header, including one with
            // parameters after it, falls through to URL decoding.
            byte[] bytes = header.endsWith(";base64")
                    ? Base64.decode(data, Base64.DEFAULT)
                    : URLDecoder.decode(data, "UTF-8").getBytes(StandardCharsets.UTF_8);
            return new ByteArrayInputStream(bytes);
        } catch (IllegalArgumentException e) {
            // Bad base64 or a bad percent escape both throw IllegalArgumentException, and that is
            // rethrown as the IOException the method declares.
            throw new IOException("Cannot decode the data URI", e);
        }
    }
}
