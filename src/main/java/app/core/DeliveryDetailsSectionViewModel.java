/*
 * Immutable summary of a delivery leg: restaurant name, destination name and a float distance,
 * with value equality and hashing. The no-argument constructor gives empty names and a distance of
 * 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryDetailsSectionViewModel {
    public final String destinationName;
    public final float distance;
    public final String restaurantName;

    public DeliveryDetailsSectionViewModel(String restaurantName, String destinationName, float distance) {
        Intrinsics.checkNotNullParameter(restaurantName, "restaurantName");
        Intrinsics.checkNotNullParameter(destinationName, "destinationName");
        this.restaurantName = restaurantName;
        this.destinationName = destinationName;
        this.distance = distance;
    }

    private DeliveryDetailsSectionViewModel(byte b) {
        this("", "", 0.0f);
    }

    public DeliveryDetailsSectionViewModel() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare is used rather than ==, so two NaN distances count as equal and 0.0f
            // differs from -0.0f. This keeps equals consistent with the floatToIntBits term in
            // hashCode.
            return (obj instanceof DeliveryDetailsSectionViewModel) && Intrinsics.areEqual(restaurantName, ((DeliveryDetailsSectionViewModel) obj).restaurantName) && Intrinsics.areEqual(destinationName, ((DeliveryDetailsSectionViewModel) obj).destinationName) && Float.compare(distance, ((DeliveryDetailsSectionViewModel) obj).distance) == 0;
        }
        return true;
    }

    public final int hashCode() {
        String str = restaurantName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = destinationName;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // floatToIntBits supplies the distance's share of the hash, so distances that
        // Float.compare treats as equal hash alike.
        return ((hashCode + i) * 31) + Float.floatToIntBits(distance);
    }

    public final String toString() {
        return "DeliveryDetailsSectionViewModel(restaurantName=" + restaurantName + ", destinationName=" + destinationName + ", distance=" + distance + ')';
    }
}
