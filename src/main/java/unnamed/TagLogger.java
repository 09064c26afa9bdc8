/*
 * Per-tag logger in which every method passes its level, tag, message and optional throwable to
 * LoggerFactory, which owns the level check and the plugins; the logger itself keeps only the tag.
 */
package unnamed;

import android.util.Log;

/**
 * Writes messages under one tag, at trace (Log.VERBOSE), debug, info, warn and error level,
 * through the plugins added to LoggerFactory.
 */
public final class TagLogger {

    private final String tag;

    /**
     * Package-private, so code outside the package gets instances through LoggerFactory.getLogger.
     */
    TagLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The is*Enabled checks ask LoggerFactory about the level alone, not the tag, and let callers
     * skip building costly messages.
     */
    public boolean isDebugEnabled() {
        return LoggerFactory.isLoggable(Log.DEBUG);
    }

    public boolean isInfoEnabled() {
        return LoggerFactory.isLoggable(Log.INFO);
    }

    public boolean isWarnEnabled() {
        return LoggerFactory.isLoggable(Log.WARN);
    }

    public boolean isErrorEnabled() {
        return LoggerFactory.isLoggable(Log.ERROR);
    }

    public void trace(String message) {
        LoggerFactory.log(Log.VERBOSE, tag, message, null);
    }

    public void trace(String message, Throwable error) {
        LoggerFactory.log(Log.VERBOSE, tag, message, error);
    }

    public void debug(String message) {
        LoggerFactory.log(Log.DEBUG, tag, message, null);
    }

    public void debug(String message, Throwable error) {
        LoggerFactory.log(Log.DEBUG, tag, message, error);
    }

    /** Logs the error's own message with its stack trace. */
    public void debug(Throwable error) {
        // String.valueOf takes the throwable's toString, its class name plus message, as the text;
        // a null error gives the text null.
        LoggerFactory.log(Log.DEBUG, tag, String.valueOf(error), error);
    }

    public void info(String message) {
        LoggerFactory.log(Log.INFO, tag, message, null);
    }

    public void info(String message, Throwable error) {
        LoggerFactory.log(Log.INFO, tag, message, error);
    }

    public void warn(String message) {
        LoggerFactory.log(Log.WARN, tag, message, null);
    }

    public void warn(String message, Throwable error) {
        LoggerFactory.log(Log.WARN, tag, message, error);
    }

    public void error(String message) {
        LoggerFactory.log(Log.ERROR, tag, message, null);
    }

    public void error(String message, Throwable error) {
        LoggerFactory.log(Log.ERROR, tag, message, error);
    }
}
