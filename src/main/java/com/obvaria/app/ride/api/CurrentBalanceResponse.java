/*
 * Holds current and required balances read from the current_balance and required_balance keys,
 * compared and hashed as a pair.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentBalanceResponse {
    @SerializedName("current_balance")
    public final Double currentBalance = null;
    @SerializedName("required_balance")
    public final Double requiredBalance = null;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CurrentBalanceResponse) && Intrinsics.areEqual(this.currentBalance, ((CurrentBalanceResponse) obj).currentBalance) && Intrinsics.areEqual(this.requiredBalance, ((CurrentBalanceResponse) obj).requiredBalance);
        }
        return true;
    }

    public final int hashCode() {
        Double currentBalance = this.currentBalance;
        int requiredBalanceHash = 0;
        // A null balance hashes to 0, the same as a Double of 0.0, though equals keeps the two
        // apart.
        int currentBalanceHash = (currentBalance != null ? currentBalance.hashCode() : 0) * 31;
        Double requiredBalance = this.requiredBalance;
        if (requiredBalance != null) {
            requiredBalanceHash = requiredBalance.hashCode();
        }
        return currentBalanceHash + requiredBalanceHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CurrentBalanceResponse(currentBalance=");
        sb.append(this.currentBalance);
        sb.append(", requiredBalance=");
        sb.append(this.requiredBalance);
        sb.append(")");
        return sb.toString();
    }
}
