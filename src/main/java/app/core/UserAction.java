package app.core;

/**
 * Marker type for user actions; it declares no methods.
 */
public interface UserAction {
}
