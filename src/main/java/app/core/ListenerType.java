package app.core;

/**
 * Marker type shared by the stateless singleton listeners.
 */
public interface ListenerType {
}
