/*
 * Describes one payment option as read from JSON: a type, a display name and metadata. The
 * constructor sets only the type, and in code the other two start as null. Equality and hashing
 * compare all three fields, treating two nulls as equal.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOption {
    @SerializedName("metadata")
    public final MetaData metaData = null;
    @SerializedName("name")
    public final String paymentMethodName = null;
    @SerializedName("type")
    public final String paymentType;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PaymentOption) && Intrinsics.areEqual(this.paymentType, ((PaymentOption) obj).paymentType) && Intrinsics.areEqual(this.paymentMethodName, ((PaymentOption) obj).paymentMethodName) && Intrinsics.areEqual(this.metaData, ((PaymentOption) obj).metaData);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int metaDataHash = 0;
        String paymentType = this.paymentType;
        // The hash starts from the type, then for each later field multiplies by 31 and adds that
        // field's hash, with null counting as 0. With all three null the result is (0*31+0)*31+0 =
        // 0.
        int typeHash = (paymentType != null ? paymentType.hashCode() : 0) * 31;
        String paymentMethodName = this.paymentMethodName;
        int nameHash = (typeHash + (paymentMethodName != null ? paymentMethodName.hashCode() : 0)) * 31;
        MetaData metaData = this.metaData;
        if (metaData != null) {
            metaDataHash = metaData.hashCode();
        }
        return nameHash + metaDataHash;
    }

    @Override
    public final String toString() {
        return "PaymentOption(paymentType=" + this.paymentType + ", paymentMethodName=" + this.paymentMethodName + ", metaData=" + this.metaData + ")";
    }

    public PaymentOption(String paymentType) {
        this.paymentType = paymentType;
    }
}
