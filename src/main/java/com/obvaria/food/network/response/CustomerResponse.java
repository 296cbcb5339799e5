/*
 * Holds a customer's id, phone and name, read from JSON and passed between Android components as a
 * Parcelable. writeToParcel writes id, phone and name in that order, and ParcelCreator reads them
 * back in the same order into the three-argument constructor. Changing the order or the types on
 * one side requires the same change on the other. Equality, hashing and the string form use all
 * three fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.ActivityLayout;

public final class CustomerResponse implements Parcelable, ActivityLayout {

    /**
     * Raw Creator, so createFromParcel returns Object and callers cast the result to
     * CustomerResponse.
     */
    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(final Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new CustomerResponse(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(final int size) {
            return new CustomerResponse[size];
        }
    }

    /**
     * Android looks up this public static field named CREATOR when it rebuilds an instance from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    @SerializedName(value = "id")
    private final int id;

    @SerializedName(value = "phone")
    private final String phone;

    @SerializedName(value = "name")
    private final String name;

    public CustomerResponse(final int id, final String phone, final String name) {
        this.id = id;
        this.phone = phone;
        this.name = name;
    }

    /**
     * The marker byte is ignored, so the result matches the no-argument constructor.
     */
    public CustomerResponse(final byte marker) {
        this(0, null, null);
    }

    public CustomerResponse() {
        this(0, null, null);
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CustomerResponse)) {
                return false;
            }
            CustomerResponse customerResponse = (CustomerResponse) o;
            if (this.id != customerResponse.id || !Intrinsics.areEqual(this.phone, customerResponse.phone) || !Intrinsics.areEqual(this.name, customerResponse.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so id 5 with a null phone and name gives (5 * 31
        // + 0) * 31 + 0 = 4805.
        int result = Integer.hashCode(this.id);
        result *= 31;
        String phone = this.phone;
        result = (result + (phone != null ? phone.hashCode() : 0)) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CustomerResponse(id=" + this.id + ", phone=" + this.phone + ", name=" + this.name + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order must match createFromParcel: the int first, then phone, then name; readString
        // gives back a null where writeString was given one.
        parcel.writeInt(this.id);
        parcel.writeString(this.phone);
        parcel.writeString(this.name);
    }
}
