/*
 * A static helper that appends one URL-encoded query parameter to a URL string.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Helpers for URLs.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Adds a query parameter: "https://a.b/x" with l=en gives "https://a.b/x?l=en", and
     * "https://a.b/x?c=1" gives "https://a.b/x?c=1&l=en". A null URL stays null, a null value
     * leaves the URL as it is.
     */
    public static String appendParam(String url, String key, String value) {
        if (url == null || value == null) {
            return url;
        }
        try {
            // The value is URL-encoded but the key is used as given; a "?" anywhere in the URL,
            // even inside a fragment, makes this append with "&".
            return url + (url.contains("?") ? "&" : "?") + key + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
