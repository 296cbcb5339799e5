/*
 * Carries a trip token string and its expiry time, parsed by Gson, and compared and hashed on both
 * fields.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSDKTripToken {

    @SerializedName("expiryTime")
    private long expiryTime;

    @SerializedName("token")
    public String token;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GoogleSDKTripToken)) {
            return false;
        }

        GoogleSDKTripToken token = (GoogleSDKTripToken) obj;
        return Intrinsics.areEqual(this.token, token.token) && expiryTime == token.expiryTime;
    }

    @Override
    public int hashCode() {
        // A null token hashes as 0, so the result then rests only on the folded expiry bits.
        int hashCode = (token != null ? token.hashCode() : 0) * 31;
        long expiry = expiryTime;
        return hashCode + ((int) (expiry ^ (expiry >>> 32)));
    }

    @Override
    public String toString() {
        return "GoogleSDKTripToken(token=" + token + ", expiryTime=" + expiryTime + ")";
    }

}
