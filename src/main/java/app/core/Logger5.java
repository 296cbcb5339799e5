/*
 * Declares a leveled logger. Each level takes a tag and message, some also a Throwable. isLoggable
 * and the priority-taking log calls let callers test or pick a level directly.
 */
package app.core;

public interface Logger5 {
    boolean isLoggable(int priority);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);

    void info(String tag, String msg);

    void info(String tag, String message, Throwable tr);

    void debug(String tag, String msg);

    void verbose(String tag, String msg);

    void warn(String tag, String msg);

    void warn(String tag, String msg, Throwable tr);

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, boolean forceLog);
}
