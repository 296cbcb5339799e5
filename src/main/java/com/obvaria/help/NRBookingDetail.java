/*
 * Carries one booking's order, service, payment, fare and driver details, readable from JSON
 * through Gson and passable between Android components as a Parcelable. writeToParcel and the
 * parcel constructor move the nine fields in the same fixed order, so the two must change
 * together.
 */
package com.obvaria.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NRBookingDetail implements Parcelable {
    /**
     * Raw Creator the platform uses to rebuild instances; createFromParcel goes through the
     * package-private marker constructor.
     */
    public static final Parcelable.Creator<NRBookingDetail> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new NRBookingDetail(parcel, (byte)0);
        }

        @Override
        public Object[] newArray(int size) {
            return new NRBookingDetail[size];
        }
    };
    @SerializedName(value = "orderNo")
    public String orderNo;
    @SerializedName(value = "serviceType")
    public String serviceType;
    @SerializedName(value = "paymentType")
    public String paymentType;
    /**
     * Read and written as a long, so the fare keeps its full 64-bit range across the parcel.
     */
    @SerializedName(value = "fareTrip")
    public long fareTrip;
    @SerializedName(value = "driverId")
    public String driverId;
    @SerializedName(value = "driverName")
    public String driverName;
    @SerializedName(value = "driverPhone")
    public String driverPhone;
    @SerializedName(value = "driverEmail")
    public String driverEmail = null;
    @SerializedName(value = "driverAppVersion")
    private String driverAppVersion = null;

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * private one it delegates to.
     */
    NRBookingDetail(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field.
     */
    private NRBookingDetail(Parcel parcel) {
        this.orderNo = parcel.readString();
        this.serviceType = parcel.readString();
        this.paymentType = parcel.readString();
        this.fareTrip = parcel.readLong();
        this.driverId = parcel.readString();
        this.driverName = parcel.readString();
        this.driverPhone = parcel.readString();
        this.driverEmail = parcel.readString();
        this.driverAppVersion = parcel.readString();
    }

    public NRBookingDetail() {
    }

    /**
     * Leaves driverEmail and driverAppVersion null, as their initializers set them.
     */
    public NRBookingDetail(String orderNo, String serviceType, String paymentType, long fareTrip, String driverId, String driverName, String driverPhone) {
        this.orderNo = orderNo;
        this.serviceType = serviceType;
        this.paymentType = paymentType;
        this.fareTrip = fareTrip;
        this.driverId = driverId;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.orderNo);
        parcel.writeString(this.serviceType);
        parcel.writeString(this.paymentType);
        parcel.writeLong(this.fareTrip);
        parcel.writeString(this.driverId);
        parcel.writeString(this.driverName);
        parcel.writeString(this.driverPhone);
        parcel.writeString(this.driverEmail);
        parcel.writeString(this.driverAppVersion);
    }
}
