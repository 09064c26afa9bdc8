/*
 * Joins two strings with a colon; for example, "a" and "b" give "a:b".
 */
package unnamed;

/**
 * Provides Pairing functionality.
 */
public class PairFormatter {

    public static String joinPair(String first, String second) {
        return first + ":" + second;
    }

}
