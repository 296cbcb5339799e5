/*
 * Data of a successfully created voucher as Gson reads it: id, code, points, dates, status,
 * redemption details, sponsor and configs. The no-argument constructor leaves every field null or
 * zero, and deserialization fills those whose keys appear. equals compares the fields in a fixed
 * order (id, code, points, expiryDate, status, createdAt, redemptionType, redeemedSinceMinutes,
 * sponsorName, configs) and stops at the first mismatch. hashCode folds the same fields in the
 * same order with the factor 31, and toString prints them in that order too, so a new field has to
 * go into all three to keep them consistent.
 */
package com.obvaria.rewards.unassigned;

import com.obvaria.rewards.batch.ConfigResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreateVoucherSuccessData {
    /**
     * code, configs and id are set to null at their declarations rather than in the constructor,
     * and they hold a value only when the JSON supplies one.
     */
    @SerializedName("code")
    private final String code = null;
    @SerializedName("configs")
    public final List<ConfigResponse> configs = null;
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("expiry_date")
    private final String expiryDate;
    @SerializedName("id")
    public final String id = null;
    @SerializedName("points")
    private final int points;
    @SerializedName("redeemed_since_mins")
    private final int redeemedSinceMinutes;
    @SerializedName("redemption_type")
    private final String redemptionType;
    /**
     * sponsorName is the only non-final field, so code outside this class may reassign it after
     * deserialization.
     */
    @SerializedName("sponsor_name")
    public String sponsorName;
    @SerializedName("status")
    private final String status;

    /**
     * Sets each remaining final field to null or 0, so the object is complete before Gson
     * overwrites what the reply contains.
     */
    public CreateVoucherSuccessData() {
        this.points = 0;
        this.expiryDate = null;
        this.status = null;
        this.createdAt = null;
        this.redemptionType = null;
        this.redeemedSinceMinutes = 0;
        this.sponsorName = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj instanceof CreateVoucherSuccessData) {
            boolean matchThroughCode;
            boolean matchThroughPoints;
            boolean matchThroughRedemptionType;
            boolean matchThroughMinutes;
            CreateVoucherSuccessData createVoucherSuccessData = (CreateVoucherSuccessData) obj;
            // id and code form the first gate. A mismatch in either makes every later flag false
            // without comparing the remaining fields.
            if (Intrinsics.areEqual(this.id, createVoucherSuccessData.id) && Intrinsics.areEqual(this.code, createVoucherSuccessData.code)) {
                matchThroughCode = true;
            } else {
                matchThroughCode = false;
            }
            if (matchThroughCode) {
                // points and redeemedSinceMinutes are primitives compared with ==, so no null
                // handling is needed for them.
                if (this.points == createVoucherSuccessData.points) {
                    matchThroughPoints = true;
                } else {
                    matchThroughPoints = false;
                }
            } else {
                matchThroughPoints = false;
            }
            // The strings go through Intrinsics.areEqual because any of them may be null after deserialization.
            if (matchThroughPoints && Intrinsics.areEqual(this.expiryDate, createVoucherSuccessData.expiryDate) && Intrinsics.areEqual(this.status, createVoucherSuccessData.status) && Intrinsics.areEqual(this.createdAt, createVoucherSuccessData.createdAt) && Intrinsics.areEqual(this.redemptionType, createVoucherSuccessData.redemptionType)) {
                matchThroughRedemptionType = true;
            } else {
                matchThroughRedemptionType = false;
            }
            if (matchThroughRedemptionType) {
                if (this.redeemedSinceMinutes == createVoucherSuccessData.redeemedSinceMinutes) {
                    matchThroughMinutes = true;
                } else {
                    matchThroughMinutes = false;
                }
            } else {
                matchThroughMinutes = false;
            }
            // Last gate: sponsorName and configs. Two non-null configs lists compare element by
            // element through List.equals.
            if (matchThroughMinutes && Intrinsics.areEqual(this.sponsorName, createVoucherSuccessData.sponsorName) && Intrinsics.areEqual(this.configs, createVoucherSuccessData.configs)) {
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
        // i stays 0 when configs is null, so a null list adds nothing to the sum.
        int i = 0;
        String str = this.id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String value = this.code;
        // Primitive ints are added directly, points here and redeemedSinceMinutes below, before
        // the next multiply by 31. For an object fresh from the constructor every term is 0, so
        // the result is 0.
        hashCode = (((hashCode + (value != null ? value.hashCode() : 0)) * 31) + this.points) * 31;
        value = this.expiryDate;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.status;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.createdAt;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.redemptionType;
        hashCode = (((hashCode + (value != null ? value.hashCode() : 0)) * 31) + this.redeemedSinceMinutes) * 31;
        str = this.sponsorName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List list = this.configs;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // For a freshly built object this gives CreateVoucherSuccessData(id=null, code=null,
        // points=0, ...), ending with configs=null).
        StringBuilder stringBuilder = new StringBuilder("CreateVoucherSuccessData(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", code=");
        stringBuilder.append(this.code);
        stringBuilder.append(", points=");
        stringBuilder.append(this.points);
        stringBuilder.append(", expiryDate=");
        stringBuilder.append(this.expiryDate);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", createdAt=");
        stringBuilder.append(this.createdAt);
        stringBuilder.append(", redemptionType=");
        stringBuilder.append(this.redemptionType);
        stringBuilder.append(", redeemedSinceMinutes=");
        stringBuilder.append(this.redeemedSinceMinutes);
        stringBuilder.append(", sponsorName=");
        stringBuilder.append(this.sponsorName);
        stringBuilder.append(", configs=");
        stringBuilder.append(this.configs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
