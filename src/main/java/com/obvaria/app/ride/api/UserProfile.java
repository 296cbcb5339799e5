/*
 * Holds the balance read from the "balance" key, 0.0 when absent, with value equality on that one
 * double.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

public final class UserProfile {
    @SerializedName("balance")
    private double currentBalance = 0.0d;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare keeps equals consistent with the Double hash below, including for NaN and
        // -0.0.
        return !(other instanceof UserProfile) ? false : Double.compare(this.currentBalance, ((UserProfile) other).currentBalance) == 0;
    }

    public final int hashCode() {
        return Double.valueOf(this.currentBalance).hashCode();
    }

    public final String toString() {
        return "UserProfile(currentBalance=" + this.currentBalance + ")";
    }
}
