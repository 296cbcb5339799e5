/*
 * One tip option, an integer id and an amount, compared and hashed by value.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

public final class Tip {
    @SerializedName("id")
    private int id = 0;
    @SerializedName("amount")
    private double amount = 0.0d;

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tip)) {
            return false;
        }
        Tip tip = (Tip) o;
        // Double.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which
        // matches Double.hashCode below and keeps the hashes of equal tips equal.
        return this.id == tip.id && Double.compare(this.amount, tip.amount) == 0;
    }

    public final int hashCode() {
        int idHash = Integer.valueOf(this.id).hashCode();
        int amountHash = Double.valueOf(this.amount).hashCode();
        return (idHash * 31) + amountHash;
    }

    public final String toString() {
        return "Tip(id=" + this.id + ", amount=" + this.amount + ")";
    }
}
