/*
 * One cancellation reason: its numeric id, its text and the list of per-service-type entries
 * parsed from "cancelReasonServiceTypeVOs". Equality and hashing cover all three. The list part
 * relies on List equality, so two reasons match only when their entries are equal in the same
 * order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CancelReasonResponse {

    @SerializedName(value = "id")
    public final int id;

    @SerializedName(value = "reason")
    public final String reason;

    @SerializedName(value = "cancelReasonServiceTypeVOs")
    public final List<CancelReasonServiceType> cancelReasonServiceTypeVOs;

    /**
     * Id 0 and a null text and list remain for keys absent from the JSON, so callers must allow a
     * null list.
     */
    public CancelReasonResponse() {
        this.id = 0;
        this.reason = null;
        this.cancelReasonServiceTypeVOs = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CancelReasonResponse)) {
                return false;
            }
            CancelReasonResponse cancelReasonResponse = (CancelReasonResponse) o;
            // The id is checked first, then the text and list null-safely, and the list comparison
            // uses CancelReasonServiceType.equals on each element.
            if (this.id != cancelReasonResponse.id || !Intrinsics.areEqual(this.reason, cancelReasonResponse.reason) || !Intrinsics.areEqual(this.cancelReasonServiceTypeVOs, cancelReasonResponse.cancelReasonServiceTypeVOs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int id = this.id;
        String reason = this.reason;
        // For id 3 with a null reason and list, the result is (3 * 31 + 0) * 31 + 0 = 2883.
        int hashCode = ((id * 31) + (reason != null ? reason.hashCode() : 0)) * 31;
        List<CancelReasonServiceType> serviceTypes = this.cancelReasonServiceTypeVOs;
        return hashCode + (serviceTypes != null ? serviceTypes.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CancelReasonResponse(id=" + this.id + ", reason=" + this.reason + ", cancelReasonServiceTypeVOs=" + this.cancelReasonServiceTypeVOs + ")";
    }
}
