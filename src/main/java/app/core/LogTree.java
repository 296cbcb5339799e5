/*
 * One sink for log records: priority, tag, message and an optional throwable.
 */
package app.core;

public interface LogTree {
    void log(int priority, String tag, String message, Throwable throwable);
}
