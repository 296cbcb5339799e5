/*
 * Holds a payment receiver's name and AddressModel. Gson reads it from JSON, and it travels
 * through Android parcels nested in ActivityData. Both fields are treated as required: the private
 * constructor rejects nulls, and the Parcel constructor fails if either value reads back as null.
 * The parcel order is name, then address, and the address is carried by its own CREATOR.
 */
package com.obvaria.gopay.scanqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Receiver implements Parcelable {
    @SerializedName("name")
    public final String name;
    @SerializedName("address")
    public final AddressModel address;
    /**
     * Android reads this static field by name to rebuild a Receiver; the byte argument is ignored.
     */
    public static final ReceiverCreator CREATOR = new ReceiverCreator((byte) 0);

    private Receiver(String name, AddressModel address) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        this.name = name;
        this.address = address;
    }

    /**
     * Both null checks run before any field is set, so a parcel holding a null name or address
     * throws instead of building a half-filled Receiver.
     */
    public Receiver(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readName = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readName, "parcel.readString()");
        // AddressModel's class loader lets the parcel find AddressModel.CREATOR for the nested
        // address.
        Parcelable readAddress = parcel.readParcelable(AddressModel.class.getClassLoader());
        Intrinsics.checkExpressionValueIsNotNull(readAddress, "parcel.readParcelable(Ad…::class.java.classLoader)");
        this.name = readName;
        this.address = (AddressModel) readAddress;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(name);
        parcel.writeParcelable(address, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Receiver)) return false;
            Receiver receiver = (Receiver) obj;
            if (!Intrinsics.areEqual(name, receiver.name)) return false;
            if (!Intrinsics.areEqual(address, receiver.address)) return false;
        }
        return true;
    }

    /**
     * Multiplies the name hash by 31 and adds the address hash, counting each null as 0.
     */
    @Override
    public final int hashCode() {
        String receiverName = name;
        int hash = (receiverName != null ? receiverName.hashCode() : 0) * 31;
        AddressModel addressModel = address;
        return hash + (addressModel != null ? addressModel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Receiver(name=" + name + ", address=" + address + ")";
    }

    /**
     * createFromParcel always builds a new Receiver; newArray returns an array of the requested
     * size with null slots.
     */
    public static final class ReceiverCreator implements Parcelable.Creator {
        private ReceiverCreator() {
        }

        public ReceiverCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Receiver(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Receiver[i];
        }
    }
}
