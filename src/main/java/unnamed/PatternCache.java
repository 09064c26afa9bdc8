/*
 * Saves recompiling regexes by looking each one up in an LruCache of the given capacity and
 * compiling only on a miss.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Keeps the most recently used compiled patterns, keyed by their regex.
 */
class PatternCache {

    private final LruCache<String, Pattern> cache;

    PatternCache(int capacity) {
        cache = new LruCache<>(capacity);
    }

    /**
     * Returns the compiled pattern for the regex, compiling and keeping it when it is not cached.
     */
    Pattern getPattern(String regex) {
        Pattern pattern = cache.get(regex);
        if (pattern == null) {
            // A malformed regex throws PatternSyntaxException here, before anything is cached.
            pattern = Pattern.compile(regex);
            cache.put(regex, pattern);
        }
        return pattern;
    }
}
