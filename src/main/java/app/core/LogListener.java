package app.core;

/**
 * Receives lines parsed by a LogReader.
 */
public interface LogListener {
    // 当日志读者停止时
    void onReaderStopped();
    /**
     * time is in epoch milliseconds.
     */
    void onLogLine(long time, String level, String tag, String message);
}
