package net.galviza.support.logging;

/**
 * Receives every call Logger forwards; createLogger returns the config object for the given tag.
 */
public interface LogBackend {

    LogConfig createLogger(String tag);

    void log(String message, Object... args);

    void logException(Throwable throwable, String message, Object... args);

    void warn(String message, Object... args);

    void error(String message, Object... args);

    /**
     * Sets a custom tag for the logger.
     *
     * @param tag custom tag for the logger
     */
    void setTag(String tag);

}
