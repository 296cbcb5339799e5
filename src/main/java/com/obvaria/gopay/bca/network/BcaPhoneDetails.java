/*
 * Gson payload that holds a reference id and the list of phone numbers. equals and hashCode
 * delegate to the list, so they depend on BcaPhoneNumber's own equals and hashCode.
 */
package com.obvaria.gopay.bca.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BcaPhoneDetails {
    @SerializedName("phone_numbers") public ArrayList<BcaPhoneNumber> phoneNumbers;
    @SerializedName("reference_id") public String referenceId;

    public final String toString() {
        return "BcaPhoneDetails(referenceId=" + this.referenceId + ", phoneNumbers=" + this.phoneNumbers + ")";
    }

    /**
     * The result is the reference id hash times 31 plus the list hash; a null field adds 0.
     */
    public final int hashCode() {
        String value = this.referenceId;
        int i = 0;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        ArrayList<BcaPhoneNumber> arrayList = this.phoneNumbers;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaPhoneDetails) {
                BcaPhoneDetails bcaPhoneDetails = (BcaPhoneDetails) obj;
                // ArrayList equality is element by element in order, so two lists with the same
                // numbers in a different order are not equal.
                if (Intrinsics.areEqual(this.referenceId, bcaPhoneDetails.referenceId) && Intrinsics.areEqual(this.phoneNumbers, bcaPhoneDetails.phoneNumbers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
