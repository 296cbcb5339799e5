package app.core;

/**
 * Fixed keys and commands of the session recorder.
 */
public final class Keys {
    /** Logcat in the "time" format, the one LogcatReader's line pattern parses. */
    public static final String[] logcatCommand = {"logcat", "-v", "time"};

    /** Parameter key of the user id sent with a report, as in the crash report params. */
    public static final String idKey = "userId";

    private Keys() {
    }
}
