/*
 * Holds one voucher's terms as a value object: an id and applying party that must be non-null,
 * plus optional expiry, discount cap, minimum spend and reward type. The second constructor fills
 * optional fields from a bit mask, and equals, hashCode and toString all cover the same six
 * fields, so two instances with matching fields behave as the same key.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.ride.estimateV2.AppliedBy;
import com.obvaria.app.ride.estimateV2.RewardType;

public final class BookingDetails {
    public final String expiryDate;
    public final AppliedBy appliedBy;
    public final Double maxDiscount;
    public final Double minSpend;
    public final RewardType rewardType;
    public final String voucherId;

    public BookingDetails(String voucherId, String expiryDate, Double maxDiscount, Double minSpend, AppliedBy appliedBy, RewardType rewardType) {
        // Intrinsics throws on null here, so voucherId and appliedBy are non-null after
        // construction, while the other four fields may be null.
        Intrinsics.checkParameterIsNotNull(voucherId, "voucherID");
        Intrinsics.checkParameterIsNotNull(appliedBy, "appliedBy");
        this.voucherId = voucherId;
        this.expiryDate = expiryDate;
        this.maxDiscount = maxDiscount;
        this.minSpend = minSpend;
        this.appliedBy = appliedBy;
        this.rewardType = rewardType;
    }

    // Set bits of mask (2, 4, 8) replace the matching optional value with null.
    public BookingDetails(String str, String str2, Double d, Double d2, AppliedBy appliedBy, int mask) {
        // Bit 1 is not read, and rewardType is null whatever the mask; for example, mask 6 (2 plus
        // 4) keeps minSpend as d2 but sets expiryDate and maxDiscount to null.
        this(str, (mask & 2) != 0 ? null : str2, (mask & 4) != 0 ? null : d, (mask & 8) != 0 ? null : d2, appliedBy, null);
    }

    @Override
    public final String toString() {
        // Output is labelled VoucherData rather than with this class's name.
        return "VoucherData(voucherID=" + this.voucherId + ", expiryDate=" + this.expiryDate + ", maxDiscount=" + this.maxDiscount + ", minSpend=" + this.minSpend + ", appliedBy=" + this.appliedBy + ", rewardType=" + this.rewardType + ")";
    }

    @Override
    public final int hashCode() {
        String voucherId = this.voucherId;
        int i = 0;
        // Folds the six fields with the multiplier 31 in the order voucherId, expiryDate,
        // maxDiscount, minSpend, appliedBy, rewardType, with null counting as 0; it must stay in
        // step with equals, which compares the same fields.
        int hashCode = ((voucherId != null ? voucherId.hashCode() : 0) * 31) + (this.expiryDate != null ? this.expiryDate.hashCode() : 0);
        int hashCode2 = (((hashCode * 31) + (this.maxDiscount != null ? this.maxDiscount.hashCode() : 0)) * 31) + (this.minSpend != null ? this.minSpend.hashCode() : 0);
        AppliedBy appliedBy = this.appliedBy;
        int hashCode3 = (hashCode2 * 31) + (appliedBy != null ? appliedBy.hashCode() : 0);
        RewardType rewardType = this.rewardType;
        if (rewardType != null) {
            i = rewardType.hashCode();
        }
        return (hashCode3 * 31) + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BookingDetails) {
            BookingDetails bookingDetails = (BookingDetails) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
            // Double fields follow Double.equals: NaN matches NaN, and 0.0 differs from -0.0.
            if (!Intrinsics.areEqual(this.voucherId, bookingDetails.voucherId) || !Intrinsics.areEqual(this.expiryDate, bookingDetails.expiryDate) || !Intrinsics.areEqual(this.maxDiscount, bookingDetails.maxDiscount) || !Intrinsics.areEqual(this.minSpend, bookingDetails.minSpend) || !Intrinsics.areEqual(this.appliedBy, bookingDetails.appliedBy) || !Intrinsics.areEqual(this.rewardType, bookingDetails.rewardType)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
