package app.core;

/**
 * A value that may be absent: {@link Some} holds one, {@link None} holds none.
 */
public abstract class Optional<T> {
    Optional(byte b) {
    }

    /** The held value, or null for None. */
    public abstract T unwrap();
}
