package app.core;

/**
 * A point in time as whole seconds since the epoch (the shape of a protobuf Timestamp); the
 * default instance is the epoch itself.
 */
public final class TimestampWrapper {
    private static final TimestampWrapper DEFAULT_INSTANCE = new TimestampWrapper();

    /** Seconds since the epoch, read as a boxed Long by the marker tracker. */
    public Long c = 0L;

    public static TimestampWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
