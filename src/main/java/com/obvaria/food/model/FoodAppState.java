/*
 * Gson-mapped holder of a single social count. Both public constructors chain to the private one
 * with zero, while withSocialCount builds a state with any count. Equality, hashing and toString
 * read only that field.
 */
package com.obvaria.food.model;

import com.google.gson.annotations.SerializedName;

public final class FoodAppState {
    @SerializedName("socialCount")
    public int socialCount;

    private FoodAppState(int socialCount) {
        this.socialCount = socialCount;
    }

    public FoodAppState(byte ignored) {
        this(0);
    }

    public FoodAppState() {
        this((byte) 0);
    }

    public static FoodAppState withSocialCount(int socialCount) {
        return new FoodAppState(socialCount);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FoodAppState)) {
                return false;
            }

            FoodAppState o = (FoodAppState) other;
            if (!(this.socialCount == o.socialCount)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The hash is the count itself, so a state with count 3 hashes to 3, and equal states always
     * hash alike.
     */
    public final int hashCode() {
        return this.socialCount;
    }

    public final String toString() {
        return "FoodAppState(socialCount=" + this.socialCount + ")";
    }
}
