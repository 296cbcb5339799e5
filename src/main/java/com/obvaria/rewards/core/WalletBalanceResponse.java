/*
 * Gson-mapped wallet balance entry: a boxed balance and an expiry string, compared, hashed and
 * printed by value.
 */
package com.obvaria.rewards.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class WalletBalanceResponse {

    /**
     * A boxed Long, so a missing balance can stay null, unlike the primitive long totals in
     * PointsBalanceContract.
     */
    @SerializedName("balance")
    public final Long balance = null;

    @SerializedName("expiry_at")
    public final String expiryDate = null;

    private WalletBalanceResponse(char c) {
    }

    private WalletBalanceResponse(byte b) {
        this('\0');
    }

    /**
     * Chains to the byte constructor and then the char constructor, neither of which does
     * anything, so building an object only runs the null field initializers.
     */
    public WalletBalanceResponse() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Reached only for a different reference. Both fields must match under null-aware
            // Intrinsics.areEqual.
            if (!(obj instanceof WalletBalanceResponse) || !Intrinsics.areEqual(balance, ((WalletBalanceResponse) obj).balance) || !Intrinsics.areEqual(expiryDate, ((WalletBalanceResponse) obj).expiryDate)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        Long amount = balance;
        // Balance hash (0 for null) times 31, plus the expiry hash (0 for null).
        int hashCode = (amount != null ? amount.hashCode() : 0) * 31;
        String expiry = expiryDate;
        return hashCode + (expiry != null ? expiry.hashCode() : 0);
    }

    public final String toString() {
        return "WalletBalanceResponse(balance=" + balance + ", expiryDate=" + expiryDate + ")";
    }
}
