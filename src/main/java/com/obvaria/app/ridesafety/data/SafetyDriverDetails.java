/*
 * Carries a trip's driver and vehicle details as five immutable strings that can be passed between
 * Android components through a Parcel. writeToParcel and the nested ParcelCreator must agree on
 * field order. Fields are written in the order name, photo, vehicleNumber, vehicleBrand,
 * vehicleType, and are read back by position into the constructor in that same order. toString,
 * hashCode and equals all cover the same five values.
 */
package com.obvaria.app.ridesafety.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Driver and vehicle details of a trip.
 * @param name Driver Name
 * @param photo Driver Photo
 * @param vehicleNumber Vehicle Number
 * @param vehicleBrand Vehicle Brand
 * @param vehicleType Vehicle Type
 */
public final class SafetyDriverDetails implements Parcelable {

    public final String name;
    public final String photo;
    public final String vehicleNumber;
    public final String vehicleBrand;
    public final String vehicleType;

    @Override
    public final String toString() {
        return "SafetyDriverDetails(name=" + name + ", photo=" + photo + ", vehicleNumber=" + vehicleNumber + ", vehicleBrand=" + vehicleBrand + ", vehicleType=" + vehicleType + ")";
    }

    @Override
    public final int hashCode() {
        return (((((name != null ? name.hashCode() : 0) * 31 + (photo != null ? photo.hashCode() : 0)) * 31 + (vehicleNumber != null ? vehicleNumber.hashCode() : 0)) * 31 + (vehicleBrand != null ? vehicleBrand.hashCode() : 0)) * 31 + (vehicleType != null ? vehicleType.hashCode() : 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof SafetyDriverDetails)) {
                SafetyDriverDetails item = (SafetyDriverDetails) other;
                if (Intrinsics.areEqual(name, item.name) && Intrinsics.areEqual(photo, item.photo) && Intrinsics.areEqual(vehicleNumber, item.vehicleNumber) && Intrinsics.areEqual(vehicleBrand, item.vehicleBrand) && Intrinsics.areEqual(vehicleType, item.vehicleType))
          		    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parcel must be non-null; writeString accepts null, so null fields survive the round
        // trip as null.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(name);
        parcel.writeString(photo);
        parcel.writeString(vehicleNumber);
        parcel.writeString(vehicleBrand);
        parcel.writeString(vehicleType);
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the five reads line up with the write
            // order; reordering either side would swap fields silently, for example placing the
            // photo in name.
            return new SafetyDriverDetails(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a typed array of the requested size whose slots all start as null.
            return new SafetyDriverDetails[size];
        }
    }

    /**
     * Parcelable lookup needs a public static field named CREATOR; this raw-typed instance fills
     * that role.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    public SafetyDriverDetails(String name,
                               String photo,
                               String vehicleNumber,
                               String vehicleBrand,
                               String vehicleType) {
        this.name = name;
        this.photo = photo;
        this.vehicleNumber = vehicleNumber;
        this.vehicleBrand = vehicleBrand;
        this.vehicleType = vehicleType;
    }
}
