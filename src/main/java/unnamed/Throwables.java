/*
 * Static helper that renders a throwable's full stack trace into a string.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text of throwables.
 */
public final class Throwables {

    private Throwables() {
    }

    /** The throwable's stack trace with its causes, as printStackTrace writes it. */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        throwable.printStackTrace(writer);
        // flush pushes any buffered text into the StringWriter before it is read.
        writer.flush();
        return text.toString();
    }
}
