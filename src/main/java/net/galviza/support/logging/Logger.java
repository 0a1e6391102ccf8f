package net.galviza.support.logging;

/**
 * Static facade: every call forwards to whatever backend the field below currently holds.
 */
public final class Logger {

    private static LogBackend backend;

    static {
        backend = new DefaultLogBackend();
    }

    private Logger() {
    }

    public static LogConfig getLogger() {
        return createLogger("BT");
    }

    /**
     * Creates a new logger with the specified tag.
     */
    public static LogConfig createLogger(String tag) {
        backend = new DefaultLogBackend();
        return backend.createLogger(tag);
    }

    public static void log(String message, Object... args) {
        backend.log(message, args);
    }

    /**
     * Log a debug message.
     * @param message The message.
     * @param args The arguments.
     */
    public static void debug(String message, Object... args) {
        backend.log(message, args);
    }

    /**
     * Log a text as it is, without formatting.
     * @param message The text.
     */
    public static void print(String message) {
        backend.log("%s", message);
    }

    /**
     * Log a caught exception.
     * @param throwable The exception.
     */
    public static void logException(Throwable throwable) {
        // No message is given; the backend gets null as the message and an empty args array.
        backend.logException(throwable, null);
    }

    /**
     * Log a warning message.
     * @param message The message.
     * @param args The arguments.
     */
    public static void warn(String message, Object... args) {
        backend.warn(message, args);
    }

    /**
     * Log an error message.
     * @param message The message.
     * @param args The arguments.
     */
    public static void error(String message, Object... args) {
        backend.error(message, args);
    }

    /**
     * Sets custom tag.
     * @param tag The tag name.
     */
    public static void setTag(String tag) {
        backend.setTag(tag);
    }

}
