/*
 * Checks a character sequence against a regex from a PatternSource, compiling patterns through a
 * per-instance PatternCache. A full match always succeeds, and a match that covers only a leading
 * part returns the caller's matchPattern flag.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pattern checker with  cache for patterns
 * 
 */
public final class CachedPatternChecker implements PatternChecker {

    private final PatternCache patternCache;

    /**
     * Each call builds a new checker with its own cache, so callers that want cached patterns
     * reused must keep the instance.
     */
    public static PatternChecker getInstance() {
        return new CachedPatternChecker();
    }

    private CachedPatternChecker() {
        patternCache = new PatternCache(100);
    }


    @Override
    public boolean matches(CharSequence cs, PatternSource patternSource, boolean matchPattern) {
        String regex = patternSource.getRegex();
        // An empty regex returns false without touching the cache.
        if (regex.length() == 0) {
            return false;
        }

        Pattern pattern = patternCache.getPattern(regex);
        return matchesPattern(cs, pattern, matchPattern);
    }

    private static boolean matchesPattern(CharSequence cs, Pattern pattern, boolean matchPattern) {
        Matcher matcher = pattern.matcher(cs);

        // lookingAt anchors the match at the start. For the regex "ab", the sequence "xab" fails
        // here, while "abc" passes this check but not matches, so it returns matchPattern.
        if (!matcher.lookingAt()) {
            return false;
        }

        if (matcher.matches()) {
            return true;
        }
        // only a prefix of the sequence matches
        return matchPattern;
    }

}
