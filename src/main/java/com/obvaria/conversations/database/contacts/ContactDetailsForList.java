/*
 * Carries one contact's profile id, name, photo URI and device phone number as an Android
 * Parcelable value, with equality, hashing and a text form over all four fields. name is the only
 * field allowed to be null. The constructor checks the other three, and the parcel constructor
 * reads name with a plain readString while the others go through readNonNullString. writeToParcel
 * and the parcel constructor must agree on field order, because the parcel stores values by
 * position.
 */
package com.obvaria.conversations.database.contacts;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactDetailsForList implements Parcelable {
    public String profileId;
    public String name;
    public String photoUri;
    public String devicePhoneNumber;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The parcel constructor reads the fields back in this order: profileId, name, photoUri,
        // devicePhoneNumber.
        parcel.writeString(this.profileId);
        parcel.writeString(this.name);
        parcel.writeString(this.photoUri);
        parcel.writeString(this.devicePhoneNumber);
    }

    /**
     * name is left unchecked, so a contact without a name can still be built.
     */
    public ContactDetailsForList(String profileId, String name, String photoUri, String devicePhoneNumber) {
        Intrinsics.checkParameterIsNotNull(profileId, "profileId");
        Intrinsics.checkParameterIsNotNull(photoUri, "photoUri");
        Intrinsics.checkParameterIsNotNull(devicePhoneNumber, "devicePhoneNumber");
        this.profileId = profileId;
        this.name = name;
        this.photoUri = photoUri;
        this.devicePhoneNumber = devicePhoneNumber;
    }

    // Reads the next string from the parcel, which must not be null.
    private static String readNonNullString(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        // Throws when the parcel yields null, so a missing profileId, photoUri or phone number
        // fails here rather than later.
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        return readString;
    }

    public ContactDetailsForList(Parcel parcel) {
        // Arguments are evaluated left to right, so the second read is the name. It may return
        // null, which the constructor accepts.
        this(readNonNullString(parcel), parcel.readString(), readNonNullString(parcel), readNonNullString(parcel));
    }

    public static final Parcelable.Creator<ContactDetailsForList> CREATOR = new Parcelable.Creator<ContactDetailsForList>() {
        @Override
        public ContactDetailsForList createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            // Delegates to the parcel constructor, which enforces the same null rules as direct
            // construction.
            return new ContactDetailsForList(source);
        }

        @Override
        public ContactDetailsForList[] newArray(int size) {
            return new ContactDetailsForList[size];
        }
    };

    @Override
    public final boolean equals(Object obj) {
        // Null-safe comparison lets two entries with null names compare equal when the other three
        // fields match.
        return this == obj || ((obj instanceof ContactDetailsForList) && Intrinsics.areEqual(this.profileId, ((ContactDetailsForList) obj).profileId) && Intrinsics.areEqual(this.name, ((ContactDetailsForList) obj).name) && Intrinsics.areEqual(this.photoUri, ((ContactDetailsForList) obj).photoUri) && Intrinsics.areEqual(this.devicePhoneNumber, ((ContactDetailsForList) obj).devicePhoneNumber));
    }

    @Override
    public final int hashCode() {
        String str = this.profileId;
        int i = 0;
        // Uses the same 31-multiplier combination, counting null as 0, so an entry with a null
        // name hashes without throwing.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String value = this.name;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        str = this.photoUri;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        value = this.devicePhoneNumber;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ContactDetailsForList(profileId=" + this.profileId + ", name=" + this.name + ", photoUri=" + this.photoUri + ", devicePhoneNumber=" + this.devicePhoneNumber + ")";
    }
}
