/*
 * Immutable wrapper around a list of driver location fixes. Its equality looks only at latitude
 * and longitude at each position and ignores any other data a Location carries. hashCode is built
 * from the same coordinates, so instances compare and hash by position without using Location's
 * own equals. The no-argument constructor holds Kotlin's shared empty list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DriverLocationViewModel {
    public final List<Location> driverLocations;

    public DriverLocationViewModel() {
        this(EmptyList.INSTANCE);
    }

    public DriverLocationViewModel(List<? extends Location> driverLocations) {
        Intrinsics.checkParameterIsNotNull(driverLocations, "driverLocations");
        // The wildcard list is narrowed by an unchecked cast; the list itself is kept, not copied.
        this.driverLocations = (List<Location>) driverLocations;
    }

    // Equal when both lists hold the same coordinates at the same positions
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DriverLocationViewModel)) {
            // Non-instances fall back to Object's equals.
            return super.equals(other);
        }
        List<Location> otherLocations = ((DriverLocationViewModel) other).driverLocations;
        boolean z = false;
        // Different sizes leave z false; two empty lists are equal.
        if (this.driverLocations.size() == otherLocations.size()) {
            if (this.driverLocations.isEmpty() && otherLocations.isEmpty()) {
                z = true;
            } else {
                z = true;
                int index = 0;
                // Walks this list by position and reads the same index in the other list; once z
                // turns false it stays false for the rest of the loop. For example, [(1,2),(3,4)]
                // against [(1,2),(3,5)] matches at index 0 and fails on longitude at index 1.
                for (Location location : this.driverLocations) {
                    int nextIndex = index + 1;
                    // index only goes negative after passing Integer.MAX_VALUE elements.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    if (z) {
                        // A null entry yields a null coordinate, so null matches null at the same
                        // position but not a real fix.
                        Double latitude = location != null ? Double.valueOf(location.getLatitude()) : null;
                        Location otherLocation = otherLocations.get(index);
                        if (Intrinsics.areEqual(latitude,
                                otherLocation != null ? Double.valueOf(otherLocation.getLatitude()) : null)) {
                            Double longitude = location != null ? Double.valueOf(location.getLongitude()) : null;
                            if (Intrinsics.areEqual(longitude,
                                    otherLocation != null ? Double.valueOf(otherLocation.getLongitude()) : null)) {
                                z = true;
                            } else {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    index = nextIndex;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Hashes the same latitude and longitude values that equals compares, position by
        // position, so equal models hash alike.
        int result = 1;
        for (Location location : this.driverLocations) {
            int h = 0;
            if (location != null) {
                h = Double.valueOf(location.getLatitude()).hashCode() * 31
                        + Double.valueOf(location.getLongitude()).hashCode();
            }
            result = result * 31 + h;
        }
        return result;
    }

    @Override
    public final String toString() {
        return "DriverLocationViewModel(driverLocations=" + this.driverLocations + ")";
    }
}
