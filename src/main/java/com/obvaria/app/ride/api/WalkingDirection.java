/*
 * One walking instruction step holding an action string and a description string, both public and
 * nullable, compared and hashed by value.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class WalkingDirection {
    @SerializedName("action")
    public String action = null;
    @SerializedName("description")
    public String description = null;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalkingDirection)) {
            return false;
        }
        WalkingDirection walkingDirection = (WalkingDirection) other;
        // Both fields must match, and a null field matches only null.
        return Intrinsics.areEqual(this.action, walkingDirection.action) && Intrinsics.areEqual(this.description, walkingDirection.description);
    }

    public final int hashCode() {
        // Each null field counts as 0, so a step with only an action set hashes to that string's
        // hash times 31.
        return ((this.action != null ? this.action.hashCode() : 0) * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    public final String toString() {
        return "WalkingDirection(action=" + this.action + ", description=" + this.description + ")";
    }
}
