/*
 * Immutable pair of restaurant and destination Locations whose equality looks only at their
 * latitudes and longitudes, not at any other Location data. hashCode combines the same four
 * coordinates through coordinateHash, which keeps it consistent with equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

public final class OrderLocationViewModel {
    public final Location destinationLocation;
    public final Location restaurantLocation;

    public OrderLocationViewModel(Location restaurantLocation, Location destinationLocation) {
        Intrinsics.checkParameterIsNotNull(restaurantLocation, "restaurantLocation");
        Intrinsics.checkParameterIsNotNull(destinationLocation, "destinationLocation");
        this.restaurantLocation = restaurantLocation;
        this.destinationLocation = destinationLocation;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (!(other instanceof OrderLocationViewModel)) {
            // Non-instances fall back to Object's equals.
            return super.equals(other);
        }
        OrderLocationViewModel that = (OrderLocationViewModel) other;
        // Each nested conditional yields 0 exactly when the two doubles are ==. This line tests
        // restaurant latitude, restaurant longitude and destination latitude, and z stays false on
        // the first mismatch.
        if ((((this.restaurantLocation.getLatitude() > that.restaurantLocation.getLatitude() ? 1 : (this.restaurantLocation.getLatitude() == that.restaurantLocation.getLatitude() ? 0 : -1)) == 0) && ((this.restaurantLocation.getLongitude() > that.restaurantLocation.getLongitude() ? 1 : (this.restaurantLocation.getLongitude() == that.restaurantLocation.getLongitude() ? 0 : -1)) == 0)) && ((this.destinationLocation.getLatitude() > that.destinationLocation.getLatitude() ? 1 : (this.destinationLocation.getLatitude() == that.destinationLocation.getLatitude() ? 0 : -1)) == 0)) {
            // Destination longitude is the last of the four coordinates that must match.
            if ((this.destinationLocation.getLongitude() > that.destinationLocation.getLongitude() ? 1 : (this.destinationLocation.getLongitude() == that.destinationLocation.getLongitude() ? 0 : -1)) == 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hash of the same coordinates that equals compares, so equal models hash alike.
        int result = coordinateHash(this.restaurantLocation.getLatitude());
        // Folds the four coordinate hashes with the usual multiplier of 31, in the same order that
        // equals checks them.
        result = (result * 31) + coordinateHash(this.restaurantLocation.getLongitude());
        result = (result * 31) + coordinateHash(this.destinationLocation.getLatitude());
        return (result * 31) + coordinateHash(this.destinationLocation.getLongitude());
    }

    private static int coordinateHash(double value) {
        // Adding 0.0 folds -0.0 into 0.0, matching the == comparison in equals.
        long bits = Double.doubleToLongBits(value + 0.0);
        // XORs the high and low 32 bits of the long, so 0.0 and -0.0 both give 0.
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public final String toString() {
        return "OrderLocationViewModel(restaurantLocation=" + this.restaurantLocation + ", destinationLocation=" + this.destinationLocation + ")";
    }
}
