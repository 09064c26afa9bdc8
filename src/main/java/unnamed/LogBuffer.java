/*
 * Bounded, thread-safe ring of recent log lines; both methods lock the instance, so adding and
 * dumping never interleave.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * The last lines logged, kept in memory to go with error reports.
 */
public class LogBuffer {
    /**
     * The cap on lines kept; memory stays bounded however much is logged.
     */
    private static final int MAX_LINES = 200;

    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public synchronized void add(String line) {
        // The oldest line goes first, so with 200 lines held the 201st evicts the first and the
        // size never exceeds the cap; a null line throws, since ArrayDeque rejects nulls.
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(line);
    }

    /**
     * The lines, oldest first, one to a line.
     */
    @Override
    public synchronized String toString() {
        // Joins under the same lock as add, so the dump never sees a half-applied change.
        return String.join("\n", lines);
    }
}
