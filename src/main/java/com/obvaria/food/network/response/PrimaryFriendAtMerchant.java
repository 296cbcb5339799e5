/*
 * Holds the name and image URL of a friend as read from JSON, and lets that value pass between
 * Android components as a Parcelable. writeToParcel and the nested creator must keep the same
 * order, imageUrl, lastName, firstName. A Parcel is read back in the order it was written, and all
 * three values are plain strings.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressLint(value = {"ParcelCreator"})
public final class PrimaryFriendAtMerchant implements Parcelable {
    // Android looks up this static CREATOR field to rebuild instances from a Parcel.
    public static final Parcelable.Creator CREATOR = new PrimaryFriendAtMerchantCreator();
    @SerializedName(value = "first_name")
    public final String firstName;
    @SerializedName(value = "image_url")
    private final String imageUrl;
    @SerializedName(value = "last_name")
    public final String lastName;

    public PrimaryFriendAtMerchant() {
        this((byte) 0);
    }

    // Fills all three fields with empty strings, so a default instance holds no null.
    private PrimaryFriendAtMerchant(byte b) {
        this("", "", "");
    }

    // createFromParcel relies on this parameter order, imageUrl, lastName, firstName. Intrinsics
    // rejects any null argument with an exception.
    public PrimaryFriendAtMerchant(String imageUrl, String lastName, String firstName) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        this.imageUrl = imageUrl;
        this.lastName = lastName;
        this.firstName = firstName;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrimaryFriendAtMerchant) {
                PrimaryFriendAtMerchant primaryFriendAtMerchant = (PrimaryFriendAtMerchant) other;
                if (Intrinsics.areEqual(this.imageUrl, primaryFriendAtMerchant.imageUrl) && Intrinsics.areEqual(this.lastName, primaryFriendAtMerchant.lastName) && Intrinsics.areEqual(this.firstName, primaryFriendAtMerchant.firstName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String imageUrl = this.imageUrl;
        int i = 0;
        int hashCode = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String lastName = this.lastName;
        int hashCode2 = (hashCode + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        if (firstName != null) {
            i = firstName.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PrimaryFriendAtMerchant(imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(")");
        return sb.toString();
    }

    // Returns 0 because the object writes only strings and no file descriptors.
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.lastName);
        parcel.writeString(this.firstName);
    }

    public static final class PrimaryFriendAtMerchantCreator implements Parcelable.Creator {
        /**
         * The three readString calls run left to right, which matches the write order. A null read
         * from the parcel is rejected by the constructor's null checks.
         */
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            return new PrimaryFriendAtMerchant(parcel.readString(), parcel.readString(), parcel.readString());
        }

        /**
         * Gives a typed array of the requested length, with every slot null.
         */
        public final Object[] newArray(int i) {
            return new PrimaryFriendAtMerchant[i];
        }
    }
}
