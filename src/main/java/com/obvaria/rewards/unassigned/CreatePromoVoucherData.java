/*
 * Result of creating a promo voucher as Gson reads it: success, errors and data. The public
 * no-argument constructor gives a failed result with an empty error list and no data, and Gson
 * then overwrites each field whose key the reply carries. equals, hashCode and toString cover the
 * same three fields in the same order, so two results compare equal only when flag, errors and
 * data all match.
 */
package com.obvaria.rewards.unassigned;

import com.obvaria.rewards.core.RewardsErrorBody;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePromoVoucherData {
    @SerializedName("data")
    public final CreateVoucherSuccessData data;
    @SerializedName("errors")
    public List<RewardsErrorBody> errors;
    @SerializedName("success")
    public final boolean success;

    /**
     * Private base for the public constructor; success is fixed at false and data at null here.
     */
    private CreatePromoVoucherData(List<RewardsErrorBody> errors) {
        this.success = false;
        this.errors = errors;
        this.data = null;
    }

    public CreatePromoVoucherData() {
        this(new ArrayList());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj instanceof CreatePromoVoucherData) {
            boolean successEqual;
            CreatePromoVoucherData createPromoVoucherData = (CreatePromoVoucherData) obj;
            if (this.success == createPromoVoucherData.success) {
                successEqual = true;
            } else {
                successEqual = false;
            }
            // Intrinsics.areEqual treats two nulls as equal, so error lists or data that are both
            // null still match.
            if (successEqual && Intrinsics.areEqual(this.errors, createPromoVoucherData.errors) && Intrinsics.areEqual(this.data, createPromoVoucherData.data)) {
                equal = true;
            } else {
                equal = false;
            }
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // The flag contributes 1 or 0. For example, success=true, errors=[] and data=null gives
        // ((1*31 + 1) * 31) + 0 = 992, since an empty list hashes to 1.
        int i = this.success ? 1 : 0;
        if (i != 0) {
            hashCode = 1;
        } else {
            hashCode = i;
        }
        i = hashCode * 31;
        List list = this.errors;
        int hashCode2 = ((list != null ? list.hashCode() : 0) + i) * 31;
        CreateVoucherSuccessData data = this.data;
        if (data != null) {
            hashCode = data.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode2 + hashCode;
    }

    /**
     * Prints success, errors and data in that order, and null fields print as null.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CreatePromoVoucherData(success=");
        stringBuilder.append(this.success);
        stringBuilder.append(", errors=");
        stringBuilder.append(this.errors);
        stringBuilder.append(", data=");
        stringBuilder.append(this.data);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
