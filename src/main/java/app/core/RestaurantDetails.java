/*
 * Immutable value that pairs restaurant info with a deliverable flag and a location string.
 * equals, hashCode and toString all use the three fields in the order info, deliverable, location,
 * so equal objects hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantDetails {
    public final boolean deliverable;
    public final RestaurantInfo info;
    /**
     * May be null: unlike info, the constructor does not check it. equals and hashCode accept
     * null, which hashes as 0.
     */
    public final String location;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestaurantDetails)) {
            return false;
        }
        RestaurantDetails restaurantDetails = (RestaurantDetails) obj;
        if (!Intrinsics.areEqual(this.info, restaurantDetails.info)) {
            return false;
        }
        // Reached only when info already matches; both the flag and the location must also agree.
        if (!(this.deliverable == restaurantDetails.deliverable) || !Intrinsics.areEqual(this.location, restaurantDetails.location)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        RestaurantInfo restaurantInfo = this.info;
        int i = 0;
        int hashCode = (restaurantInfo != null ? restaurantInfo.hashCode() : 0) * 31;
        boolean deliverable = this.deliverable;
        if (deliverable) {
            deliverable = true;
        }
        int i2 = (hashCode + (deliverable ? 1 : 0)) * 31;
        String location = this.location;
        if (location != null) {
            i = location.hashCode();
        }
        return i2 + i;
    }

    public final String toString() {
        // This prefix names a view model rather than this class, so logs show that label.
        StringBuilder sb = new StringBuilder("RestaurantDetailsViewModel(info=");
        sb.append(this.info);
        sb.append(", deliverable=");
        sb.append(this.deliverable);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(")");
        return sb.toString();
    }

    public RestaurantDetails(RestaurantInfo restaurantInfo, boolean deliverable, String location) {
        Intrinsics.checkParameterIsNotNull(restaurantInfo, "info");
        this.info = restaurantInfo;
        this.deliverable = deliverable;
        this.location = location;
    }
}
