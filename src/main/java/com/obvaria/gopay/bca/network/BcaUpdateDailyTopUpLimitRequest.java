/*
 * Request body for the daily top-up limit call. It carries one int, which Gson writes under
 * "daily_limit", and its equality, hash and text form all come from that value alone.
 */
package com.obvaria.gopay.bca.network;

import com.google.gson.annotations.SerializedName;

public final class BcaUpdateDailyTopUpLimitRequest {
    @SerializedName("daily_limit")
    private final int dailyLimit;

    public BcaUpdateDailyTopUpLimitRequest(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BcaUpdateDailyTopUpLimitRequest)) {
            return false;
        }
        if (this.dailyLimit == ((BcaUpdateDailyTopUpLimitRequest) obj).dailyLimit) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The hash is the limit itself, so a limit of 500000 hashes to 500000, and equal limits
        // always give equal hashes as equals requires.
        return this.dailyLimit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BcaUpdateDailyTopUpLimitRequest(dailyLimit=");
        sb.append(this.dailyLimit);
        sb.append(")");
        return sb.toString();
    }
}
