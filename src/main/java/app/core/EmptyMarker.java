/*
 * Stateless Tracker marker; the private constructor makes instance the only one.
 */
package app.core;

public final class EmptyMarker implements Tracker.Marker {
    public static final EmptyMarker instance = new EmptyMarker();

    private EmptyMarker() {
    }
}
