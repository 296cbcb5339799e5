/*
 * Payment-creation result read from JSON and passed between Android components as a Parcelable.
 * writeToParcel uses one fixed field order: referenceId, orderId, amount, recommendedPromotionId,
 * promotions. The Parcel constructor reads values in that same order and hands them to the private
 * constructor. Equality and hash use all five fields, in the same null-safe way as the request
 * type.
 */
package com.obvaria.gopay.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.common.promos.Promotion;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CreatePaymentResponseData implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when unmarshalling. The byte argument
     * only selects the public constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator((byte) 0);
    @SerializedName("amount")
    public final long amount;
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("recommended_promotion_id")
    public final String recommendedPromotionId;
    @SerializedName("promotions")
    public final List<Promotion> promotions;
    @SerializedName("reference_id")
    public final String referenceId;

    public static final class ParcelCreator implements Parcelable.Creator {
        private ParcelCreator() {
        }

        public ParcelCreator(byte b) {
            this();
        }

        @Override
        public final Object[] newArray(int i) {
            return new CreatePaymentResponseData[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CreatePaymentResponseData(parcel);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    private CreatePaymentResponseData(String referenceId, String orderId, long amount, String recommendedPromotionId, List<? extends Promotion> promotions) {
        this.referenceId = referenceId;
        this.orderId = orderId;
        this.amount = amount;
        this.recommendedPromotionId = recommendedPromotionId;
        // The list is kept by reference, and the cast from a wildcard list is unchecked.
        this.promotions = (List<Promotion>) promotions;
    }

    @Override
    public final String toString() {
        return "CreatePaymentResponseData(referenceId=" + this.referenceId + ", orderId=" + this.orderId + ", amount=" + this.amount + ", recommendedPromotionId=" + this.recommendedPromotionId + ", promotions=" + this.promotions + ")";
    }

    @Override
    public final int hashCode() {
        String referenceId = this.referenceId;
        int i = 0;
        int hashCode = (referenceId != null ? referenceId.hashCode() : 0) * 31;
        String orderId = this.orderId;
        int hashCode2 = (hashCode + (orderId != null ? orderId.hashCode() : 0)) * 31;
        long amount = this.amount;
        // The amount is folded by XOR of its halves, then combined like the other fields. For
        // example, hashCode2 = 2 and amount 7 give (2 + 7) * 31 = 279.
        int hashThroughAmount = (hashCode2 + ((int) (amount ^ (amount >>> 32)))) * 31;
        String recommendedPromotionId = this.recommendedPromotionId;
        int hashThroughPromotionId = (hashThroughAmount + (recommendedPromotionId != null ? recommendedPromotionId.hashCode() : 0)) * 31;
        List<Promotion> list = this.promotions;
        if (list != null) {
            i = list.hashCode();
        }
        return hashThroughPromotionId + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CreatePaymentResponseData) {
                CreatePaymentResponseData createPaymentResponseData = (CreatePaymentResponseData) obj;
                if (Intrinsics.areEqual(this.referenceId, createPaymentResponseData.referenceId) && Intrinsics.areEqual(this.orderId, createPaymentResponseData.orderId)) {
                    // Reached only when both ids match. Any mismatch in amount, recommended
                    // promotion or promotion list returns false.
                    if (!(this.amount == createPaymentResponseData.amount) || !Intrinsics.areEqual(this.recommendedPromotionId, createPaymentResponseData.recommendedPromotionId) || !Intrinsics.areEqual(this.promotions, createPaymentResponseData.promotions)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public CreatePaymentResponseData(Parcel parcel) {
        // Java evaluates arguments left to right, so the reads happen in the order writeToParcel
        // wrote them. requireParcel performs the null check inside the argument list because the
        // delegating this(...) call must come first.
        this(requireParcel(parcel).readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.createTypedArrayList(Promotion.CREATOR));
    }

    // Checks the parcel before it is read in the delegating constructor call.
    private static Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.referenceId);
        parcel.writeString(this.orderId);
        parcel.writeLong(this.amount);
        parcel.writeString(this.recommendedPromotionId);
        // writeTypedList writes a count followed by each element. createTypedArrayList reads that
        // back using Promotion.CREATOR, and a null list round-trips as null.
        parcel.writeTypedList(this.promotions);
    }
}
