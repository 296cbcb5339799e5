package app.core;

/**
 * Marker type of the filter screens' states and user actions passed between views and presenters.
 */
public interface Action3 {
}
