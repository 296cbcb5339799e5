/*
 * Immutable record of one transaction: timestamp, reference id, status, optional notes, a required
 * Amount and an optional theme id, each written under its annotated key. The five-argument
 * constructor delegates with a null theme id. equals, hashCode and toString all cover the six
 * fields in the same order.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TransactionDetails {
    @SerializedName("amount")
    private final Amount amount;
    @SerializedName("goPayThemeId")
    private final String goPayThemeId;
    @SerializedName("notes")
    private final String notes;
    @SerializedName("reference_id")
    private final String referenceID;
    @SerializedName("status")
    private final String status;
    @SerializedName("timestamp")
    private final long timestamp;

    public TransactionDetails(long timestamp, String referenceID, String status, String notes, Amount amount) {
        // Builds the same value as the six-argument constructor called with goPayThemeId set to
        // null.
        this(timestamp, referenceID, status, notes, amount, null);
    }

    public TransactionDetails(long timestamp, String referenceID, String status, String notes, Amount amount, String goPayThemeId) {
        // referenceID, status and amount must be non-null and are checked in that order. notes and
        // goPayThemeId are stored unchecked and may be null.
        Intrinsics.checkNotNullParameter(referenceID, "referenceID");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.timestamp = timestamp;
        this.referenceID = referenceID;
        this.status = status;
        this.notes = notes;
        this.amount = amount;
        this.goPayThemeId = goPayThemeId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionDetails)) {
            return false;
        }
        TransactionDetails transactionDetails = (TransactionDetails) obj;
        // The nested tests check the long timestamp first and end with false as soon as one field
        // differs. notes and the theme id compare through Intrinsics.areEqual, so two nulls count
        // as equal.
        if (this.timestamp == transactionDetails.timestamp) {
            if (Intrinsics.areEqual(this.referenceID, transactionDetails.referenceID)) {
                if (Intrinsics.areEqual(this.status, transactionDetails.status)) {
                    if (Intrinsics.areEqual(this.notes, transactionDetails.notes)) {
                        if (Intrinsics.areEqual(this.amount, transactionDetails.amount)) {
                            if (Intrinsics.areEqual(this.goPayThemeId, transactionDetails.goPayThemeId)) {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.timestamp;
        String referenceID = this.referenceID;
        // This line adds the referenceID hash to the timestamp hash times 31 and then multiplies
        // by 31. Addition is commutative, so the result matches the usual chaining. Example:
        // timestamp 1 and a referenceID hash of 2 give (2 + 1*31)*31 = 1023 before status is
        // added.
        int result = ((referenceID != null ? referenceID.hashCode() : 0) + ((int) (timestamp ^ (timestamp >>> 32))) * 31) * 31;
        String status = this.status;
        result = ((status != null ? status.hashCode() : 0) + result) * 31;
        String notes = this.notes;
        result = ((notes != null ? notes.hashCode() : 0) + result) * 31;
        Amount amount = this.amount;
        result = ((amount != null ? amount.hashCode() : 0) + result) * 31;
        String goPayThemeId = this.goPayThemeId;
        return result + (goPayThemeId != null ? goPayThemeId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransactionDetails(timestamp=");
        sb.append(this.timestamp);
        sb.append(", referenceID=");
        sb.append(this.referenceID);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", goPayThemeId=");
        sb.append(this.goPayThemeId);
        sb.append(")");
        return sb.toString();
    }
}
