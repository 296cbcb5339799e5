/*
 * Holds a postal address made of a postal code, a detail line and a city, all strings. Gson reads
 * it from JSON, and it moves through Android parcels nested inside Receiver. Writing and reading a
 * parcel must use the same order: postal code, detail, city. Equality and hashing cover all three
 * strings.
 */
package com.obvaria.gopay.scanqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AddressModel implements Parcelable {
    /**
     * Android looks this field up by name when a parcel holds an AddressModel; the byte argument
     * does nothing.
     */
    public static final AddressModelCreator CREATOR = new AddressModelCreator((byte) 0);
    @SerializedName("address_detail")
    public final String addressDetail;
    @SerializedName("city")
    public final String city;
    @SerializedName("postal_code")
    public final String postalCode;

    private AddressModel(String postalCode, String addressDetail, String city) {
        this.postalCode = postalCode;
        this.addressDetail = addressDetail;
        this.city = city;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, and a null string that was
     * written reads back as null.
     */
    public AddressModel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        postalCode = parcel.readString();
        addressDetail = parcel.readString();
        city = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(postalCode);
        parcel.writeString(addressDetail);
        parcel.writeString(city);
    }

    /**
     * True for the same object, or when all three strings are equal under null-safe comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AddressModel)) return false;
            AddressModel addressModel = (AddressModel) obj;
            if (!Intrinsics.areEqual(postalCode, addressModel.postalCode)) return false;
            if (!Intrinsics.areEqual(addressDetail, addressModel.addressDetail)) return false;
            if (!Intrinsics.areEqual(city, addressModel.city)) return false;
        }
        return true;
    }

    /**
     * Hashes the postal code, then the detail, then the city, multiplying by 31 between steps and
     * treating null as 0. With only the city set, the result is just city.hashCode().
     */
    @Override
    public final int hashCode() {
        String code = postalCode;
        int hash = (code != null ? code.hashCode() : 0) * 31;
        String detail = addressDetail;
        return ((hash + (detail != null ? detail.hashCode() : 0)) * 31) + (city != null ? city.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AddressModel(postalCode=" + postalCode + ", addressDetail=" + addressDetail + ", city=" + city + ")";
    }

    /**
     * createFromParcel always builds a new AddressModel; newArray returns an array of the given
     * size with null slots.
     */
    public static final class AddressModelCreator implements Parcelable.Creator {
        private AddressModelCreator() {
        }

        public AddressModelCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AddressModel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new AddressModel[i];
        }
    }
}
