/*
 * Carries a payment's receiver handle, payment reference, a loose map of extra information, the
 * receiver, an order id and an amount. Gson reads it from JSON, and Android moves it between
 * components as a Parcelable, rebuilding it through CREATOR. writeToParcel and the Parcel
 * constructor must move the six fields in the same order. The nested Receiver travels through its
 * own Parcelable code. equals and hashCode cover all six fields.
 */
package com.obvaria.gopay.scanqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class ActivityData implements Parcelable {
    @SerializedName("payment_reference")
    private final String paymentReference;
    /**
     * Android finds this static field by name when it unparcels an ActivityData; the byte argument
     * does nothing.
     */
    public static final ActivityDataCreator CREATOR = new ActivityDataCreator((byte) 0);
    @SerializedName("amount")
    public final long amount;
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("receiver")
    public final Receiver receiver;
    @SerializedName("additional_information")
    public final HashMap<?, ?> additionalInformation;
    @SerializedName("receiver_payment_handle")
    public final String receiverPaymentHandle;

    private ActivityData(String receiverPaymentHandle, String paymentReference, HashMap<?, ?> additionalInformation, Receiver receiver, String orderId, long amount) {
        this.receiverPaymentHandle = receiverPaymentHandle;
        this.paymentReference = paymentReference;
        this.additionalInformation = additionalInformation;
        this.receiver = receiver;
        this.orderId = orderId;
        this.amount = amount;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: handle, reference, map,
     * receiver, order id, amount. Changing the order on only one side puts values in the wrong
     * fields and misaligns every later read.
     */
    public ActivityData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        receiverPaymentHandle = parcel.readString();
        paymentReference = parcel.readString();
        additionalInformation = parcel.readHashMap(HashMap.class.getClassLoader());
        // A receiver written as null comes back as null; otherwise it is rebuilt by Receiver's
        // CREATOR, found through Receiver's class loader.
        receiver = (Receiver) parcel.readParcelable(Receiver.class.getClassLoader());
        orderId = parcel.readString();
        amount = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(receiverPaymentHandle);
        parcel.writeString(paymentReference);
        parcel.writeMap(additionalInformation);
        parcel.writeParcelable(receiver, i);
        parcel.writeString(orderId);
        parcel.writeLong(amount);
    }

    /**
     * Compares all six fields with null-safe equality and stops at the first mismatch; the map
     * compares by its entries.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivityData)) return false;
            ActivityData data = (ActivityData) obj;
            if (!Intrinsics.areEqual(receiverPaymentHandle, data.receiverPaymentHandle)) return false;
            if (!Intrinsics.areEqual(paymentReference, data.paymentReference)) return false;
            if (!Intrinsics.areEqual(additionalInformation, data.additionalInformation)) return false;
            if (!Intrinsics.areEqual(receiver, data.receiver)) return false;
            if (!Intrinsics.areEqual(orderId, data.orderId)) return false;
            if (amount != data.amount) return false;
        }
        return true;
    }

    /**
     * Chains the fields in the same order as equals, multiplying by 31 at each step and counting a
     * null as 0, so equal objects always produce equal hashes. The amount is folded from 64 to 32
     * bits by XOR of its halves.
     */
    @Override
    public final int hashCode() {
        String handle = receiverPaymentHandle;
        int hash = (handle != null ? handle.hashCode() : 0) * 31;
        String reference = paymentReference;
        hash = (hash + (reference != null ? reference.hashCode() : 0)) * 31;
        HashMap<?, ?> information = additionalInformation;
        hash = (hash + (information != null ? information.hashCode() : 0)) * 31;
        Receiver receiver = this.receiver;
        hash = (hash + (receiver != null ? receiver.hashCode() : 0)) * 31;
        String order = orderId;
        int i = (hash + (order != null ? order.hashCode() : 0)) * 31;
        long amount = this.amount;
        return i + (int) (amount ^ (amount >>> 32));
    }

    @Override
    public final String toString() {
        return "ActivityData(receiverPaymentHandle=" + receiverPaymentHandle + ", paymentReference=" + paymentReference + ", additionalInformation=" + additionalInformation + ", receiver=" + receiver + ", orderId=" + orderId + ", amount=" + amount + ")";
    }

    /**
     * Each createFromParcel call builds a new instance; newArray returns an array of the requested
     * size with every slot null.
     */
    public static final class ActivityDataCreator implements Parcelable.Creator {
        private ActivityDataCreator() {
        }

        public ActivityDataCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ActivityData(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ActivityData[i];
        }
    }
}
