/*
 * Value object for a click on a restaurant card, holding the list position and restaurant id;
 * equality and hashing use both, and toString prints it under the ActionRestaurantCardClicked
 * name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantCardClicked implements ShuffleUserAction {
    public final int position;
    public final String restaurantId;

    public RestaurantCardClicked(int position, String restaurantId) {
        Intrinsics.checkParameterIsNotNull(restaurantId, "restaurantId");
        this.position = position;
        this.restaurantId = restaurantId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RestaurantCardClicked) {
                if ((this.position == ((RestaurantCardClicked) obj).position) && Intrinsics.areEqual(this.restaurantId, ((RestaurantCardClicked) obj).restaurantId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times position plus the id hash; for example, position 2 with an id hashing
        // to 5 gives 67, and overflow wraps as int arithmetic does.
        int i = this.position * 31;
        String restaurantId = this.restaurantId;
        return i + (restaurantId != null ? restaurantId.hashCode() : 0);
    }

    public final String toString() {
        return "ActionRestaurantCardClicked(position=" + this.position + ", restaurantId=" + this.restaurantId + ")";
    }
}
