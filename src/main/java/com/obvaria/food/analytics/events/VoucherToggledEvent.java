/*
 * Analytics event named Voucher Toggled that records a voucher action, with the merchant sent
 * under the MerchantID key. Constructor arguments arrive in the order action, source, merchant,
 * voucher type, voucher id and count. equals, hashCode and toString use that same order rather
 * than the field declaration order. Only action and source are null-checked; each method handles
 * null in the other four.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VoucherToggledEvent extends BaseEvent {
    @SerializedName("Action")
    private final String action;
    @SerializedName("VoucherID")
    private final String voucherId;
    @SerializedName("NoOfVouchers")
    private final Integer noOfVouchers;
    @SerializedName("MerchantID")
    private final String restaurantUuid;
    @SerializedName("Source")
    private final String source;
    @SerializedName("VoucherType")
    private final String voucherType;

    /**
     * Only action and source pass through Intrinsics.checkParameterIsNotNull; the merchant, voucher type, voucher id and count
     * may be null.
     */
    public VoucherToggledEvent(String action, String source, String restaurantUuid, String voucherType, String voucherId, Integer noOfVouchers) {
        super("Voucher Toggled");
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.action = action;
        this.source = source;
        this.restaurantUuid = restaurantUuid;
        this.voucherType = voucherType;
        this.voucherId = voucherId;
        this.noOfVouchers = noOfVouchers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares every field through Intrinsics.areEqual, so two events with null in the same places can be
            // equal.
            return (obj instanceof VoucherToggledEvent) && Intrinsics.areEqual(this.action, ((VoucherToggledEvent) obj).action) && Intrinsics.areEqual(this.source, ((VoucherToggledEvent) obj).source) && Intrinsics.areEqual(this.restaurantUuid, ((VoucherToggledEvent) obj).restaurantUuid) && Intrinsics.areEqual(this.voucherType, ((VoucherToggledEvent) obj).voucherType) && Intrinsics.areEqual(this.voucherId, ((VoucherToggledEvent) obj).voucherId) && Intrinsics.areEqual(this.noOfVouchers, ((VoucherToggledEvent) obj).noOfVouchers);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String action = this.action;
        int i = 0;
        // Each step adds the next field's hash, with null as 0, and multiplies by 31. When the
        // merchant, voucher type, voucher id and count are all null, the result is
        // (hash(action)*31 + hash(source)) * 923521, since four more multiplications by 31 follow.
        int hashCode = (action != null ? action.hashCode() : 0) * 31;
        String source = this.source;
        int hashCode2 = (hashCode + (source != null ? source.hashCode() : 0)) * 31;
        String restaurantUuid = this.restaurantUuid;
        int hashCode3 = (hashCode2 + (restaurantUuid != null ? restaurantUuid.hashCode() : 0)) * 31;
        String voucherType = this.voucherType;
        int hashCode4 = (hashCode3 + (voucherType != null ? voucherType.hashCode() : 0)) * 31;
        String voucherId = this.voucherId;
        int hashCode5 = (hashCode4 + (voucherId != null ? voucherId.hashCode() : 0)) * 31;
        Integer num = this.noOfVouchers;
        if (num != null) {
            // Integer.hashCode is the int value itself, so a count of 3 adds exactly 3.
            i = num.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        // Prints all six fields in constructor order, and null values print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("VoucherToggledEvent(");
        sb.append("action=");
        sb.append(this.action);
        sb.append(", ");
        sb.append("source=");
        sb.append(this.source);
        sb.append(", ");
        sb.append("restaurantUuid=");
        sb.append(this.restaurantUuid);
        sb.append(", ");
        sb.append("voucherType=");
        sb.append(this.voucherType);
        sb.append(", ");
        sb.append("voucherId=");
        sb.append(this.voucherId);
        sb.append(", ");
        sb.append("noOfVouchers=");
        sb.append(this.noOfVouchers);
        sb.append(")");
        return sb.toString();
    }
}
