/*
 * Carries a discount type string and a long amount, read from JSON through SerializedName and
 * passed between Android components as a Parcelable. writeToParcel writes type and then discount,
 * and ParcelCreator reads them back in that same order, so the two methods must change together.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ActivityLayout;
import com.google.gson.annotations.SerializedName;

public final class DiscountInfoResponse implements Parcelable, ActivityLayout {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new ParcelCreator();

    @SerializedName("type")
    private final String type;

    /**
     * Package-private rather than private, so code in this package can read the amount directly.
     */
    @SerializedName("discount")
    final long discount;

    public DiscountInfoResponse(String type, long discount) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.discount = discount;
    }

    private DiscountInfoResponse(byte b) {
        this("", 0L);
    }

    public DiscountInfoResponse() {
        this((byte) 0);
    }

    /**
     * Returns 0 because only a string and a long are written, with no file descriptors in the
     * parcel.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DiscountInfoResponse) {
                DiscountInfoResponse discountInfoResponse = (DiscountInfoResponse) obj;
                if (!Intrinsics.areEqual(this.type, discountInfoResponse.type) || this.discount != discountInfoResponse.discount) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String type = this.type;
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        long discount = this.discount;
        // Folds the long into an int by XOR of its high and low halves, the same result as
        // Long.hashCode. For example, type "" with discount 5 gives 0 times 31 plus 5, which is 5.
        return hashCode + ((int) (discount ^ (discount >>> 32)));
    }

    public final String toString() {
        return "DiscountInfoResponse(type=" + this.type + ", discount=" + this.discount + ")";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The creator reads a string and then a long, so type must stay the first write and
        // discount the second.
        parcel.writeString(this.type);
        parcel.writeLong(this.discount);
    }

    public static final class ParcelCreator implements Creator {
        /**
         * Rebuilds through the public constructor, which hands the read string to Intrinsics.checkParameterIsNotNull.
         */
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            return new DiscountInfoResponse(parcel.readString(), parcel.readLong());
        }

        /**
         * Allocates an array of length i with every slot null, for the platform to fill when
         * unparcelling arrays.
         */
        public final Object[] newArray(int i) {
            return new DiscountInfoResponse[i];
        }
    }
}
