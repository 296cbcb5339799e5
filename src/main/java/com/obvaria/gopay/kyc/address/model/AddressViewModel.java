/*
 * Holds five address strings that Gson maps from JSON and that Android can carry between
 * components as a Parcelable. The parcel constructor reads the strings back in the order
 * writeToParcel writes them. The static CREATOR, built once when the class loads, is what the
 * platform uses to rebuild instances. Equality, hashing and toString cover all five fields.
 */
package com.obvaria.gopay.kyc.address.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


public final class AddressViewModel implements Parcelable {
    @SerializedName("addressLine1")
    public String addressLine1;
    @SerializedName("addressLine2")
    public String addressLine2;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;


    /**
     * Reads addressLine1, addressLine2, province, city and country in that order, because Java
     * evaluates arguments left to right. This order must match writeToParcel, or values end up in
     * the wrong fields.
     */
    public AddressViewModel(Parcel parcel) {
        this(readNonNull(parcel), readNonNull(parcel), readNonNull(parcel), readNonNull(parcel), readNonNull(parcel));
    }

    /**
     * Throws when the parcel yields a null string, since checkNotNullExpressionValue rejects it.
     * Every field must therefore be non-null when the instance is written.
     */
    private static String readNonNull(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String value = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(value, "parcel.readString()");
        return value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here is the read order of the parcel constructor. Adding or reordering a
        // field needs the same change there.
        parcel.writeString(this.addressLine1);
        parcel.writeString(this.addressLine2);
        parcel.writeString(this.province);
        parcel.writeString(this.city);
        parcel.writeString(this.country);
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AddressViewModel)) {
                return false;
            }

            AddressViewModel model = (AddressViewModel) other;
            if (!Intrinsics.areEqual(this.addressLine1, model.addressLine1) || !Intrinsics.areEqual(this.addressLine2, model.addressLine2) || !Intrinsics.areEqual(this.province, model.province) || !Intrinsics.areEqual(this.city, model.city) || !Intrinsics.areEqual(this.country, model.country)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.addressLine1;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.addressLine2;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.province;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.city;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.country;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AddressViewModel(addressLine1=" + this.addressLine1 + ", addressLine2=" + this.addressLine2 + ", province=" + this.province + ", city=" + this.city + ", country=" + this.country + ")";
    }


    /**
     * Any null argument throws a Kotlin null-check exception before a field is set. The public
     * fields can still be reassigned afterwards.
     */
    public AddressViewModel(String addressLine1, String addressLine2, String province, String city, String country) {
        Intrinsics.checkNotNullParameter(addressLine1, "addressLine1");
        Intrinsics.checkNotNullParameter(addressLine2, "addressLine2");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(country, "country");
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.province = province;
        this.city = city;
        this.country = country;
    }

    /**
     * createFromParcel passes the parcel to the parcel constructor, and newArray returns a typed
     * array of the requested size.
     */
    public static final class Creator implements android.os.Parcelable.Creator {
        private Creator() {
        }

        // Marker constructor used to build the shared instance.
        public Creator(byte marker) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AddressViewModel(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AddressViewModel[size];
        }
    }

    static {
        // Built once in the static initializer through the byte-marker constructor, because the
        // no-argument constructor is private. CREATOR is the field name the platform looks up.
        AddressViewModel.Creator creator = new Creator((byte) 0);
        CREATOR = creator;
    }

    public static final Creator CREATOR;
}
