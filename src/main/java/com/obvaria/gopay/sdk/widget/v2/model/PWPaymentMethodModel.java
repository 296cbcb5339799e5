/*
 * Carries a payment method's type and token as an immutable value that can travel through Android
 * Parcels. writeToParcel writes type and then token. The Parcel constructor, reached through the
 * static CREATOR, reads them back in that same order, so the two methods must change together.
 * Both strings are required to be non-null, both on construction and when read back.
 */
package com.obvaria.gopay.sdk.widget.v2.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;


public final class PWPaymentMethodModel implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel; the byte
     * argument only selects the public constructor.
     */
    public static final PaymentMethodCreator CREATOR = new PaymentMethodCreator((byte) 0);
    private final String token;
    private final String type;

    public final int describeContents() {
        return 0;
    }

    public PWPaymentMethodModel(String type, String token) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(token, "token");
        this.type = type;
        this.token = token;
    }

    /**
     * Java evaluates arguments left to right, so readFirstString reads type first and
     * readNonNullString then reads token, matching the write order.
     */
    public PWPaymentMethodModel(Parcel parcel) {
        this(readFirstString(parcel), readNonNullString(parcel));
    }

    /**
     * Runs the parcel null check before the first read, then reads the type string.
     */
    private static String readFirstString(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return readNonNullString(parcel);
    }

    /**
     * Throws if the next string in the parcel is null, as happens when the data was not written by
     * writeToParcel.
     */
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()");
        return readString;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.type);
        parcel.writeString(this.token);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PWPaymentMethodModel) {
                PWPaymentMethodModel paymentMethodModel = (PWPaymentMethodModel) obj;
                if (Intrinsics.areEqual(this.type, paymentMethodModel.type) && Intrinsics.areEqual(this.token, paymentMethodModel.token)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is 31 * hash(type) + hash(token). Every constructor rejects null, so the null
     * branches are not reached for instances built here.
     */
    public final int hashCode() {
        String type = this.type;
        int i = 0;
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String token = this.token;
        if (token != null) {
            i = token.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "PWPaymentMethodModel(type=" + this.type + ", token=" + this.token + ")";
    }

    public static final class PaymentMethodCreator implements Parcelable.Creator {
        private PaymentMethodCreator() {
        }

        public PaymentMethodCreator(byte b) {
            this();
        }

        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PWPaymentMethodModel(parcel);
        }

        /**
         * Gives the Parcelable framework an array of the requested length whose slots all start as
         * null.
         */
        public final Object[] newArray(int i) {
            return new PWPaymentMethodModel[i];
        }
    }
}
