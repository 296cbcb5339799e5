/*
 * Holds two voucher counts read by Gson from total_vouchers and new_vouchers, with value equality,
 * a matching hash and a readable string form. Two instances are equal exactly when both counts
 * match.
 */
package com.obvaria.app.points.host.widgets;

import com.google.gson.annotations.SerializedName;

public final class MyVoucherBadgeCountResponse {

    @SerializedName(value = "total_vouchers")
    private int totalVouchers;

    @SerializedName(value = "new_vouchers")
    private int newVouchers;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MyVoucherBadgeCountResponse)) {
                return false;
            }
            MyVoucherBadgeCountResponse response = (MyVoucherBadgeCountResponse) o;
            if (totalVouchers != response.totalVouchers || newVouchers != response.newVouchers) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal objects always hash alike; for example, 5
        // total and 2 new give 5 * 31 + 2 = 157.
        return totalVouchers * 31 + newVouchers;
    }

    @Override
    public final String toString() {
        return "MyVoucherBadgeCountResponse(totalVouchers=" + totalVouchers + ", newVouchers=" + newVouchers + ")";
    }
}
