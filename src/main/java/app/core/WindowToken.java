package app.core;

/**
 * Identifies the window a view is attached to; implementations compare by window (see WindowIdWrapper).
 */
public interface WindowToken {
}
