package unnamed;

/**
 * Checks whether a sequence matches a pattern
 *
 */

public interface PatternChecker {
    /**
     * Match a pattern
     * @param cs sequence to match
     * @param patternSource source of pattern
     * @param matchPattern result to return when only a prefix of the sequence matches the pattern
     * @return flag if match is successful
     */
    boolean matches(CharSequence cs, PatternSource patternSource, boolean matchPattern);
}
