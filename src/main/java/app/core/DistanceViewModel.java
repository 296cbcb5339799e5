/*
 * Immutable holder for a distance text, a unit text and a deliverable flag, with value equality,
 * hashing and text output over all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceViewModel {
    public final String distance;
    public final String unit;
    final boolean isDeliverable;

    public DistanceViewModel(final String distance, final String unit, final boolean isDeliverable) {
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        this.distance = distance;
        this.unit = unit;
        this.isDeliverable = isDeliverable;
    }

    /**
     * Equal when both are the same object, or when distance and unit compare equal and the flags
     * match; null or any other type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (!(obj instanceof DistanceViewModel)) {
                z = false;
                return z;
            }
            DistanceViewModel distanceViewModel = (DistanceViewModel) obj;
            if (!(Intrinsics.areEqual(distance, distanceViewModel.distance) && Intrinsics.areEqual(unit, distanceViewModel.unit) && isDeliverable == distanceViewModel.isDeliverable)) {
                z = false;
                return z;
            }
        }
        z = true;
        return z;
    }

    /**
     * The hash is (31 * hash(distance) + hash(unit)) * 31 plus 1 for a true flag, so two models
     * that differ only in the flag differ in hash by 1.
     */
    @Override
    public final int hashCode() {
        String str = distance;
        // The null branches are never taken here, since the constructor rejects null strings.
        int i = 31 * (str != null ? str.hashCode() : 0);
        str = unit;
        i = (i + (str != null ? str.hashCode() : 0)) * 31;

        boolean z = isDeliverable;
        if (z) {
            z = true;
        }
        return i + (z ? 1 : 0);
    }

    public final String toString() {
        return "DistanceViewModel(distance=" + distance + ", unit=" + unit + ", isDeliverable=" + isDeliverable + ")";
    }
}
