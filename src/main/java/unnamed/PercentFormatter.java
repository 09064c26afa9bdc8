/*
 * Formats a fraction as a truncated integer percent: 0.256 becomes "25%".
 */
package unnamed;

public class PercentFormatter {
    public static String formatPercent(double value)
    {
        return ((int) (value * 100)) + "%";
    }
}
