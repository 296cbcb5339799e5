/*
 * Phone number entry that can be read by Gson and passed through a Parcel. It holds a phone id and
 * a masked number. writeToParcel writes phoneId then maskedPhoneNumber, and the Parcel constructor
 * reads them back in that order through the private constructor. equals and hashCode cover both
 * fields and accept null in either.
 */
package com.obvaria.gopay.bca.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaPhoneNumber implements Parcelable {
    /**
     * Android looks up this public static CREATOR field when it rebuilds instances from a Parcel.
     */
    public static final BcaPhoneNumberCreator CREATOR = new BcaPhoneNumberCreator();
    @SerializedName("masked_phone_number") public final String maskedPhoneNumber;
    @SerializedName("phone_id") public final String phoneId;

    public static final class BcaPhoneNumberCreator implements Parcelable.Creator {
        private BcaPhoneNumberCreator() {
        }

        public final BcaPhoneNumber createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new BcaPhoneNumber(parcel);
        }

        public final BcaPhoneNumber[] newArray(int i) {
            return new BcaPhoneNumber[i];
        }
    }

    /**
     * The Parcel constructor is the only caller shown; its argument order is phoneId first and
     * masked number second.
     */
    private BcaPhoneNumber(String phoneId, String maskedPhoneNumber) {
        this.phoneId = phoneId;
        this.maskedPhoneNumber = maskedPhoneNumber;
    }

    /**
     * The reads follow writeToParcel's order; swapping either side would swap the two fields.
     */
    public BcaPhoneNumber(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    public final String toString() {
        return "BcaPhoneNumber(phoneId=" + this.phoneId + ", maskedPhoneNumber=" + this.maskedPhoneNumber + ")";
    }

    /**
     * The hash is phoneId's hash times 31 plus the masked number's hash, with null counted as 0;
     * an instance with both fields null hashes to 0.
     */
    public final int hashCode() {
        String value = this.phoneId;
        int i = 0;
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        value = this.maskedPhoneNumber;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode + i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BcaPhoneNumber) {
                BcaPhoneNumber bcaPhoneNumber = (BcaPhoneNumber) obj;
                if (Intrinsics.areEqual(this.phoneId, bcaPhoneNumber.phoneId) && Intrinsics.areEqual(this.maskedPhoneNumber, bcaPhoneNumber.maskedPhoneNumber)) {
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
     * The flags argument is ignored; only the two strings are written.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.phoneId);
        parcel.writeString(this.maskedPhoneNumber);
    }
}
