/*
 * Holds one shared destination model built with every field defaulted, and the static getter
 * returns that same instance.
 */
package app.core;

public final class DestinationLocationDefaults {
    private static final DestinationLocationModel defaultLocation = new DestinationLocationModel(null, null, null, null, null, null, 63);

    public static final DestinationLocationModel getDefaultLocation() {
        return defaultLocation;
    }
}
