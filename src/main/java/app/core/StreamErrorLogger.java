package app.core;

/**
 * Error sink for failed background streams: the throwable is handed to the app-wide logger.
 */
public final class StreamErrorLogger {
    private StreamErrorLogger() {
    }

    public static void log(Throwable throwable) {
        AppLogger.instance().error("aab", String.valueOf(throwable.getMessage()), throwable);
    }
}
