/*
 * Immutable holder of five credentials and identifiers that can be passed through a Parcel.
 * writeToParcel writes the five strings in a fixed order, and the Parcel constructor reads them
 * back in that same order through the main constructor. equals and hashCode cover all five fields
 * and accept null in each of them. toString prints every field, including the access token.
 */
package com.obvaria.gopay.bca.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BcaUserDetails implements Parcelable {
    /**
     * Android finds the unparceling factory through this public static field named CREATOR.
     */
    public static final BcaUserDetailsCreator CREATOR = new BcaUserDetailsCreator();
    public final String accessToken;
    public final String apiKey;
    public final String apiSeed;
    public final String customerIdMerchant;
    public final String merchantId;

    public static final class BcaUserDetailsCreator implements Parcelable.Creator {
        private BcaUserDetailsCreator() {
        }

        public final BcaUserDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new BcaUserDetails(parcel);
        }

        public final BcaUserDetails[] newArray(int i) {
            return new BcaUserDetails[i];
        }
    }

    public BcaUserDetails(String apiKey, String apiSeed, String merchantId, String customerIdMerchant, String accessToken) {
        this.apiKey = apiKey;
        this.apiSeed = apiSeed;
        this.merchantId = merchantId;
        this.customerIdMerchant = customerIdMerchant;
        this.accessToken = accessToken;
    }

    /**
     * The reads must match the write order in writeToParcel (apiKey, apiSeed, merchantId,
     * customerIdMerchant, accessToken), or values land in the wrong fields.
     */
    public BcaUserDetails(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    public final String toString() {
        return "BcaUserDetails(apiKey=" + this.apiKey + ", apiSeed=" + this.apiSeed + ", merchantId=" + this.merchantId + ", customerIdMerchant=" + this.customerIdMerchant + ", accessToken=" + this.accessToken + ")";
    }

    /**
     * The hash folds fields with factor 31, and null counts as 0; for example, apiKey "a" (97)
     * with the other fields null gives 97*31*31*31*31 = 89581537, and int overflow simply wraps.
     */
    public final int hashCode() {
        String value = this.apiKey;
        int i = 0;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        String next = this.apiSeed;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        next = this.merchantId;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        next = this.customerIdMerchant;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        next = this.accessToken;
        if (next != null) {
            i = next.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Two instances are equal when each pair of fields is equal, and a pair of nulls counts as
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaUserDetails) {
                BcaUserDetails bcaUserDetails = (BcaUserDetails) obj;
                if (Intrinsics.areEqual(this.apiKey, bcaUserDetails.apiKey) && Intrinsics.areEqual(this.apiSeed, bcaUserDetails.apiSeed) && Intrinsics.areEqual(this.merchantId, bcaUserDetails.merchantId) && Intrinsics.areEqual(this.customerIdMerchant, bcaUserDetails.customerIdMerchant) && Intrinsics.areEqual(this.accessToken, bcaUserDetails.accessToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract that the Parcel constructor relies on.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.apiKey);
        parcel.writeString(this.apiSeed);
        parcel.writeString(this.merchantId);
        parcel.writeString(this.customerIdMerchant);
        parcel.writeString(this.accessToken);
    }
}
