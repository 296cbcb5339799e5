package app.core;

/**
 * Marker interface for providers of cached values.
 */
public interface Provider3<T> {
}
