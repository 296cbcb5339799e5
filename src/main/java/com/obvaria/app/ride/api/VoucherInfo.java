/*
 * Identifies a voucher by its id together with a flag marking it as a points voucher; two
 * instances are equal only when both the flag and the id match, and two null ids count as
 * matching.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VoucherInfo {
    @SerializedName("isPointsVoucher")
    private boolean isPointsVoucher = false;
    @SerializedName("voucherId")
    private String voucherId = null;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoucherInfo)) {
            return false;
        }
        VoucherInfo voucherInfo = (VoucherInfo) other;
        return this.isPointsVoucher == voucherInfo.isPointsVoucher && Intrinsics.areEqual(this.voucherId, voucherInfo.voucherId);
    }

    public final int hashCode() {
        int voucherIdHash = 0;
        // The flag hashes as 1 or 0 and is multiplied by 31 before the id hash is added, so a
        // points voucher with a null id hashes to 31.
        int pointsHash = this.isPointsVoucher ? 1 : 0;
        if (pointsHash != 0) {
            pointsHash = 1;
        }
        int result = pointsHash * 31;
        if (this.voucherId != null) {
            voucherIdHash = this.voucherId.hashCode();
        }
        return result + voucherIdHash;
    }

    public final String toString() {
        return "VoucherInfo(isPointsVoucher=" + this.isPointsVoucher + ", voucherId=" + this.voucherId + ")";
    }
}
