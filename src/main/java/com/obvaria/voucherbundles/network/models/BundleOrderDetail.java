/*
 * Parcelable, Gson-mapped record of one placed bundle order: its id, status, purchase time,
 * validity end and the full VoucherBundle. writeToParcel and the nested creator must move the five
 * fields in the same order, with the bundle second, because a Parcel is read back in sequence with
 * no field names. Dates stay as strings, and nothing here parses them.
 */
package com.obvaria.voucherbundles.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BundleOrderDetail implements Parcelable {
    /**
     * Android rebuilds instances through this static CREATOR field when unparceling.
     */
    public static final Creator CREATOR = new BundleOrderDetailCreator();
    @SerializedName("id")
    public final String orderId;
    @SerializedName("status")
    public final String orderStatus;
    @SerializedName("purchased_at")
    public final String purchasedAt;
    @SerializedName("validity_end_date")
    public final String validityEndDate;
    @SerializedName("bundle")
    public final VoucherBundle voucherBundle;

    public BundleOrderDetail(String orderId, VoucherBundle voucherBundle, String orderStatus, String purchasedAt, String validityEndDate) {
        // Nulls are rejected here, so writeToParcel can call voucherBundle without a check.
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(voucherBundle, "voucherBundle");
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        Intrinsics.checkParameterIsNotNull(purchasedAt, "purchasedAt");
        Intrinsics.checkParameterIsNotNull(validityEndDate, "validityEndDate");
        this.orderId = orderId;
        this.voucherBundle = voucherBundle;
        this.orderStatus = orderStatus;
        this.purchasedAt = purchasedAt;
        this.validityEndDate = validityEndDate;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.orderId);
        // The bundle writes itself inline into the same parcel, between orderId and orderStatus;
        // its creator must read exactly what it writes so the strings that follow stay aligned.
        this.voucherBundle.writeToParcel(parcel, 0);
        parcel.writeString(this.orderStatus);
        parcel.writeString(this.purchasedAt);
        parcel.writeString(this.validityEndDate);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BundleOrderDetail)) {
                return false;
            }
            BundleOrderDetail bundleOrderDetail = (BundleOrderDetail) obj;
            // Fields are compared in constructor order, null-safe via Intrinsics.areEqual; the
            // bundle comparison relies on VoucherBundle.equals.
            if (!Intrinsics.areEqual(this.orderId, bundleOrderDetail.orderId)) return false;
            if (!Intrinsics.areEqual(this.voucherBundle, bundleOrderDetail.voucherBundle)) return false;
            if (!Intrinsics.areEqual(this.orderStatus, bundleOrderDetail.orderStatus)) return false;
            if (!Intrinsics.areEqual(this.purchasedAt, bundleOrderDetail.purchasedAt)) return false;
            if (!Intrinsics.areEqual(this.validityEndDate, bundleOrderDetail.validityEndDate)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderId = this.orderId;
        int i = 0;
        int hashCode = orderId != null ? orderId.hashCode() : 0;
        VoucherBundle voucherBundle = this.voucherBundle;
        int hashCode2 = voucherBundle != null ? voucherBundle.hashCode() : 0;
        String orderStatus = this.orderStatus;
        int hashCode3 = orderStatus != null ? orderStatus.hashCode() : 0;
        String purchasedAt = this.purchasedAt;
        int hashCode4 = purchasedAt != null ? purchasedAt.hashCode() : 0;
        String validityEndDate = this.validityEndDate;
        if (validityEndDate != null) {
            i = validityEndDate.hashCode();
        }
        // Folds the hashes in the equals order, each step h*31 + next, with null counting as 0;
        // with all five fields hashing to 1 the result is 954305.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    @Override
    public final String toString() {
        return "BundleOrderDetail(orderId=" + this.orderId + ", voucherBundle=" + this.voucherBundle + ", orderStatus=" + this.orderStatus + ", purchasedAt=" + this.purchasedAt + ", validityEndDate=" + this.validityEndDate + ")";
    }

    public static final class BundleOrderDetailCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the reads run in the written order:
            // orderId, bundle, status, purchasedAt, validityEndDate.
            return new BundleOrderDetail(in.readString(), (VoucherBundle) VoucherBundle.CREATOR.createFromParcel(in), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // A typed array, so the framework gets BundleOrderDetail[] rather than Object[].
            return new BundleOrderDetail[size];
        }
    }
}
