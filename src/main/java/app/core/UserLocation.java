/*
 * Pair of a location and a country in final fields, either of which may be null, with value
 * equality over both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import com.obvaria.location.country.Country;

public final class UserLocation {
    public final Location location;
    public final Country country;

    public UserLocation(Location location, Country country) {
        this.location = location;
        this.country = country;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserLocation) {
                UserLocation userLocation = (UserLocation) obj;
                // areEqual treats two nulls as equal and compares non-null values with equals, so
                // two instances with the same location and country are equal.
                if (!Intrinsics.areEqual(this.location, userLocation.location) || !Intrinsics.areEqual(this.country, userLocation.country)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Location location = this.location;
        int i = 0;
        // The hash is 31 times the location hash plus the country hash, with null counting as 0;
        // for example, with both null the result is 0.
        int hashCode = (location != null ? location.hashCode() : 0) * 31;
        Country country = this.country;
        if (country != null) {
            i = country.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "UserLocation(location=" + this.location + ", country=" + this.country + ")";
    }
}
