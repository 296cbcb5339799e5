/*
 * Adapts LocationPreferences to the cache interfaces. Reads combine the stored location and
 * country, and each write passes one value straight through after a null check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import com.obvaria.location.country.Country;

public final class LocationStore implements LocationCache, LocationCacheWriter {
    private final LocationPreferences preferences;

    @Inject
    public LocationStore(LocationPreferences locationPreferences) {
        Intrinsics.checkParameterIsNotNull(locationPreferences, "locationPreferences");
        this.preferences = locationPreferences;
    }

    @Override
    public final UserLocation getUserLocation() {
        // A new UserLocation is built on every call, so results compare by value, not identity;
        // each part is passed on exactly as the preferences return it.
        return new UserLocation(this.preferences.getLocation(), this.preferences.getCountry());
    }

    @Override
    public final void setLocation(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.preferences.setLocation(location);
    }

    @Override
    public final void setCountry(Country country) {
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.preferences.setCountry(country);
    }
}
