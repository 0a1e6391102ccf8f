/*
 * Formats each log call into lines and hands them to android.util.Log: an optional thread name, a
 * slice of the caller's stack, the formatted message and a throwable's trace. createLogger swaps
 * in a fresh LogConfig and returns it, and print reads that config on every call, so settings made
 * on the returned object apply to later messages.
 */
package net.galviza.support.logging;

import android.util.Log;

/**
 * Writes to android.util.Log under the tag, each line with the thread, the calling methods and the
 * side border that the LogConfig asks for.
 */
public class DefaultLogBackend implements LogBackend {

    private String tag = "BT";
    private LogConfig config = new LogConfig();

    @Override
    public LogConfig createLogger(String tag) {
        this.tag = tag;
        config = new LogConfig();
        return config;
    }

    @Override
    public void log(String message, Object... args) {
        print(Log.DEBUG, null, message, args);
    }

    @Override
    public void logException(Throwable throwable, String message, Object... args) {
        print(Log.ERROR, throwable, message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        print(Log.WARN, null, message, args);
    }

    @Override
    public void error(String message, Object... args) {
        print(Log.ERROR, null, message, args);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    private void print(int priority, Throwable throwable, String message, Object... args) {
        StringBuilder builder = new StringBuilder();
        if (config.isShowThreadInfo())
            builder.append("Thread: ").append(Thread.currentThread().getName()).append('\n');

        // The calling methods start right after the last frame of Logger or this class.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Stays 0 when no Logger or backend frame is found. If the last such frame is at index 3,
        // caller is 4; with offset 1 and count 2, frames 5 and 6 are printed, or fewer if the
        // trace ends first.
        int caller = 0;
        for (int i = 0; i < trace.length; i++)
            if (trace[i].getClassName().equals(Logger.class.getName())
                    || trace[i].getClassName().equals(DefaultLogBackend.class.getName()))
                caller = i + 1;
        caller += config.getMethodOffset();
        for (int i = caller; i < caller + config.getMethodCount() && i < trace.length; i++)
            builder.append(trace[i]).append('\n');

        // Text without arguments is taken as it is, so a '%' in it is no format specifier.
        if (message != null)
            builder.append(args.length == 0 ? message : String.format(message, args)).append('\n');
        if (throwable != null)
            builder.append(Log.getStackTraceString(throwable));

        // Each line goes out as its own Log entry under the same tag and priority; split drops
        // trailing empty pieces, so the final newline adds no blank line.
        for (String line : builder.toString().split("\n"))
            Log.println(priority, tag, config.isBorderEnabled() ? "| " + line : line);
    }
}
