/*
 * Base Parcelable for the payment list models, carrying only a type string that each subclass
 * fixes in its constructor. writeToParcel puts that string first in the parcel, and subclasses
 * append their own fields after calling it.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public class PaymentModelType implements Parcelable {
    public static final PaymentModelTypeCreator CREATOR = new PaymentModelTypeCreator((byte) 0);
    public final String type;

    public static final class PaymentModelTypeCreator implements Creator {
        private PaymentModelTypeCreator() {
        }

        public PaymentModelTypeCreator(byte b) {
            this();
        }

        /**
         * Builds a plain PaymentModelType from just the first string in the parcel. Anything
         * written after it is not read here.
         */
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new PaymentModelType(parcel);
        }

        public final Object[] newArray(int i) {
            return new PaymentModelType[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public PaymentModelType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "type");
        this.type = str;
    }

    /**
     * Throws when the parcel holds null, so type is never null.
     */
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString, "parcel.readString()");
        return readString;
    }

    public PaymentModelType(Parcel parcel) {
        this(readNonNullString(parcel));
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.type);
    }
}
