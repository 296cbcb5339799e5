package app.core;

/**
 * Outline of a pickup area as sent by the server: a one-of whose case 3 holds the S2-encoded
 * polygon bytes (unnamed.ByteString); any other case carries no polygon.
 */
public final class S2Shape {
    private static final S2Shape DEFAULT_INSTANCE = new S2Shape();
    public int valueCase;
    public Object value;

    public static S2Shape getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
