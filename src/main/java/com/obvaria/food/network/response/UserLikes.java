/*
 * Parcelable value holding an image URL and a full name so it can travel through an Android
 * Parcel. writeToParcel writes the two strings in field order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that same order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserLikes implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when unparcelling; the byte argument is
     * ignored.
     */
    public static final UserLikesCreator CREATOR = new UserLikesCreator((byte) 0);
    public String imageUrl;
    public String fullName;

    private UserLikes(byte b) {
        this("", "");
    }

    public UserLikes() {
        this((byte) 0);
    }

    /**
     * Both values must be non-null or the Kotlin check throws before any field is set; the fields
     * stay public and mutable, so later writes go unchecked.
     */
    public UserLikes(String imageUrl, String fullName) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        this.imageUrl = imageUrl;
        this.fullName = fullName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UserLikes) || !Intrinsics.areEqual(this.imageUrl, ((UserLikes) other).imageUrl) || !Intrinsics.areEqual(this.fullName, ((UserLikes) other).fullName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String imageUrl = this.imageUrl;
        int i = 0;
        // Gives 31 * hash(imageUrl) + hash(fullName), with null counting as 0; for "a" and "b"
        // that is 31 * 97 + 98 = 3105.
        int hashCode = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String fullName = this.fullName;
        if (fullName != null) {
            i = fullName.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserLikes(imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", fullName=");
        sb.append(this.fullName);
        sb.append(")");
        return sb.toString();
    }

    public UserLikes(Parcel parcel) {
        // Java evaluates arguments left to right, so the first string read becomes imageUrl and
        // the second fullName.
        this(readNonNullString(parcel), readNonNullString(parcel));
    }

    // Reads the next string from the parcel, rejecting a missing parcel or value.
    private static String readNonNullString(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()");
        return readString;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Must stay in the order the Parcel constructor reads; swapping these writes would swap
        // the fields on the receiving side.
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.fullName);
    }

    public static final class UserLikesCreator implements Parcelable.Creator {
        private UserLikesCreator() {
        }

        public UserLikesCreator(byte b) {
            this();
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserLikes[size];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UserLikes(parcel);
        }
    }
}
