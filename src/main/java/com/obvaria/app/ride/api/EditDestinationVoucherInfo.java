/*
 * Wraps a voucher discount amount from the "discount" key, with equality and hashing based on the
 * double's bit pattern.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

public final class EditDestinationVoucherInfo {
    @SerializedName("discount")
    public double discount;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditDestinationVoucherInfo) {
                if (Double.compare(this.discount, ((EditDestinationVoucherInfo) obj).discount) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.discount);
        // The hash is the 64-bit pattern folded by XORing its halves; a discount of 2.0 has bits
        // 0x4000000000000000 and hashes to 0x40000000 = 1073741824.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public final String toString() {
        return "EditDestinationVoucherInfo(discount=" + this.discount + ")";
    }
}
