/*
 * Turns a state set into sorted log text through a TreeSet copy, so equal sets always print alike;
 * null gives the text null.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

/**
 * Writes a set of states for the log, sorted.
 */
public final class TagFormatter {

    private TagFormatter() {
    }

    public static String format(Set<String> tags) {
        return tags == null ? "null" : new TreeSet<>(tags).toString();
    }
}
