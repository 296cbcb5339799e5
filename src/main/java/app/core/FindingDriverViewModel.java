/*
 * Immutable holder for a restaurant Location and an optional message id, with equality, hashing
 * and string form over both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

public final class FindingDriverViewModel {
    public final Location restaurantLocation;
    /**
     * Nullable; equality treats two nulls as equal.
     */
    public final Integer searchMessage;

    public FindingDriverViewModel(Location restaurantLocation, Integer searchMessage) {
        Intrinsics.checkParameterIsNotNull(restaurantLocation, "restaurantLocation");
        this.restaurantLocation = restaurantLocation;
        this.searchMessage = searchMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The location is compared with Location's own equals through areEqual, unlike the
        // coordinate-by-coordinate checks in DriverLocationViewModel and OrderLocationViewModel.
        return ((other instanceof FindingDriverViewModel) && Intrinsics.areEqual(this.restaurantLocation, ((FindingDriverViewModel) other).restaurantLocation) && Intrinsics.areEqual(this.searchMessage, ((FindingDriverViewModel) other).searchMessage));
    }

    @Override
    public final int hashCode() {
        // restaurantLocation is non-null after construction, so its null branch is defensive; the
        // result is 31 * h(location) + h(message), with 0 for a null message.
        int result;
        int i = 0;
        Location location = this.restaurantLocation;
        if (location != null) {
            result = location.hashCode();
        } else {
            result = 0;
        }
        Integer message = this.searchMessage;
        if (message != null) {
            i = message.hashCode();
        }
        return (31 * result) + i;
    }

    @Override
    public final String toString() {
        return "FindingDriverViewModel(restaurantLocation=" + this.restaurantLocation + ", searchMessage=" + this.searchMessage + ")";
    }
}
