/*
 * Carries the profile values read from the data object (balance, currency, mobile and name) and
 * compares, hashes and prints over all four.
 */
package com.obvaria.gopay.sdk.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponseData {
    @SerializedName(value = "balance")
    public final long balance;

    @SerializedName(value = "currency")
    public final String currency;

    @SerializedName(value = "mobile")
    public final String mobile;

    @SerializedName(value = "name")
    public final String name;

    public ProfileResponseData(long balance, String currency, String mobile, String name) {
        // Each string argument throws if it is null when this constructor is called. Gson can fill
        // these final fields without running the constructor, so equals and hashCode still guard
        // against null.
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(mobile, "mobile");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.balance = balance;
        this.currency = currency;
        this.mobile = mobile;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this != o) {
            if (o instanceof ProfileResponseData) {
                ProfileResponseData profileResponseData = (ProfileResponseData) o;
                // balance must match as a plain long, and the three strings are compared
                // null-safely.
                if (this.balance == profileResponseData.balance && Intrinsics.areEqual(this.currency, profileResponseData.currency) && Intrinsics.areEqual(this.mobile, profileResponseData.mobile) && Intrinsics.areEqual(this.name, profileResponseData.name)) {
                    return true;
                }
            }
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        long balance = this.balance;
        // Folds the 64-bit balance into an int by XORing its upper and lower halves, as
        // Long.hashCode does. For balance 5 this part is 5*31 = 155, while balance -1 folds to 0.
        int balancePart = ((int) (balance ^ (balance >>> 32))) * 31;
        String currency = this.currency;
        int nameHash = 0;
        int currencyPart = (balancePart + (currency != null ? currency.hashCode() : 0)) * 31;
        String mobile = this.mobile;
        int mobilePart = (currencyPart + (mobile != null ? mobile.hashCode() : 0)) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        // The result is ((balancePart + hash(currency))*31 + hash(mobile))*31 + hash(name), with
        // nulls counting as 0; int overflow simply wraps.
        return mobilePart + nameHash;
    }

    @Override
    public final String toString() {
        return "ProfileResponseData(balance=" + this.balance + ", currency=" + this.currency + ", mobile=" + this.mobile + ", name=" + this.name + ")";
    }
}
