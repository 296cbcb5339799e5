package app.core;

/**
 * Marks a holder of log message fragments that are filtered out of captured log lines.
 */
public interface LogMessageFilter {
}
