/*
 * Wraps an org.json object for reading its members as name-value pairs or as numbers, and for
 * writing it back out as text.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read as a map of names to values.
 */
public class JsonMap {

    private final JSONObject json;

    /**
     * @throws JSONException if the text is not a JSON object
     */
    public JsonMap(String text) throws JSONException {
        // Parses the whole text at once, so malformed input fails here rather than on later reads.
        this.json = new JSONObject(text);
    }

    public JsonMap(Map<String, Long> values) {
        // Builds the object from the map's entries, each value a number.
        this.json = new JSONObject(values);
    }

    /** Each member once, with its value. */
    public Iterable<Map.Entry<String, Object>> entries() {
        // Builds a snapshot list, so later changes to the object are not reflected; values come as
        // org.json stores them, a nested object as a JSONObject and a JSON null as
        // JSONObject.NULL, in the object's key order rather than the text's.
        List<Map.Entry<String, Object>> entries = new ArrayList<>(json.length());
        for (Iterator<String> names = json.keys(); names.hasNext(); ) {
            String name = names.next();
            entries.add(new AbstractMap.SimpleImmutableEntry<>(name, json.opt(name)));
        }
        return entries;
    }

    /**
     * @throws JSONException if the member is missing or not a number
     */
    public long getLong(String name) throws JSONException {
        // Reads the member through org.json's getLong.
        return json.getLong(name);
    }

    @Override
    public String toString() {
        // Writes the object as compact JSON text.
        return json.toString();
    }
}
