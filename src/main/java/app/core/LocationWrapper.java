/*
 * Mutable holder for one Location, which may be null.
 */
package app.core;

import android.location.Location;

public class LocationWrapper {
    public Location location;

    public LocationWrapper(Location location) {
        this.location = location;
    }
}
