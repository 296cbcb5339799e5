/*
 * Immutable user action that carries a restaurant id and a reorder status, both of which must be
 * non-null when it is built. Equality, hashing and the string form all depend on exactly these two
 * fields. Two actions with the same pair therefore compare equal and hash alike, so they can be
 * used interchangeably as map keys or in comparisons.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionOpenRestaurantHome implements UserAction {
    public final String restaurantId;
    public final String reorderStatus;

    public ActionOpenRestaurantHome(String restaurantId, String reorderStatus) {
        // Both checks run before any field is assigned, so a constructed instance never holds a
        // null id or status.
        Intrinsics.checkNotNullParameter(restaurantId, "restaurantId");
        Intrinsics.checkNotNullParameter(reorderStatus, "reorderStatus");
        this.restaurantId = restaurantId;
        this.reorderStatus = reorderStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; any other object must be of this class and match on both
        // fields by value.
        if (this != obj) {
            if (obj instanceof ActionOpenRestaurantHome) {
                ActionOpenRestaurantHome other = (ActionOpenRestaurantHome) obj;
                if (Intrinsics.areEqual(this.restaurantId, other.restaurantId) && Intrinsics.areEqual(this.reorderStatus, other.reorderStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.restaurantId;
        int statusHash = 0;
        // Uses the usual 31-multiplier combination; for id "a" (hash 97) and status "b" (hash 98)
        // the result is 97*31+98 = 3105.
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String status = this.reorderStatus;
        if (status != null) {
            statusHash = status.hashCode();
        }
        return hashCode + statusHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionOpenRestaurantHome(restaurantId=");
        sb.append(this.restaurantId);
        sb.append(", reorderStatus=");
        sb.append(this.reorderStatus);
        sb.append(")");
        return sb.toString();
    }
}
