/*
 * Wraps a success flag and a nested MyVoucherBadgeCountResponse read from voucher_stats, with
 * value equality that compares the nested counts by their own equals.
 */
package com.obvaria.app.points.host.widgets;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MyVoucherStatsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("voucher_stats")
    private MyVoucherBadgeCountResponse stats;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MyVoucherStatsResponse)) {
                return false;
            }
            MyVoucherStatsResponse response = (MyVoucherStatsResponse) o;
            // Intrinsics.areEqual is null-safe, so two responses whose stats are both null still
            // compare equal when their flags match.
            if (success != response.success || !Intrinsics.areEqual(stats, response.stats)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null stats contributes 0, so success true with no stats hashes to 1 * 31 + 0 = 31.
        return (success ? 1 : 0) * 31 + (stats != null ? stats.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MyVoucherStatsResponse(success=" + success + ", stats=" + stats + ")";
    }
}
