/*
 * Gson payload of a card top-up reply, holding only a reference id; equality and hashing follow
 * that id, and a null id hashes to 0.
 */
package com.obvaria.gopay.bca.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaCardTopUpDetails {
    @SerializedName("reference_id") public String referenceId;

    public final String toString() {
        return "BcaCardTopUpDetails(referenceId=" + this.referenceId + ")";
    }

    /**
     * Equal reference ids give equal hashes, as equals requires.
     */
    public final int hashCode() {
        String value = this.referenceId;
        return value != null ? value.hashCode() : 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaCardTopUpDetails) {
                if (Intrinsics.areEqual(this.referenceId, ((BcaCardTopUpDetails) obj).referenceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
