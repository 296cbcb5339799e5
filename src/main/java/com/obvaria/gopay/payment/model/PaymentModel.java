/*
 * Payment screen state passed between Android components as a Parcelable. writeToParcel fixes the
 * order, and the Parcel constructor mirrors it: seven values go to the private constructor, then
 * the two extra strings are read. Equality, hash and toString cover only those seven values,
 * ignoring promotions and the extras. The promotion list is not written to the parcel, so a
 * parcelled copy starts with an empty list.
 */
package com.obvaria.gopay.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.common.promos.Promotion;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentModel implements Parcelable {
    public static final PaymentModelCreator CREATOR = new PaymentModelCreator((byte) 0);
    private final String address;
    private String extraOne;
    private String extraTwo;
    private final boolean isKartukuFlow;
    private final String name;
    /**
     * Starts as an empty list from the constructor and stays mutable, with callers filling it
     * afterwards.
     */
    public ArrayList<Promotion> promotions;
    public final String recommendedPromotionId;
    public final String voucherId;
    /**
     * Boxed so that "no discount" (null) stays distinct from a zero discount.
     */
    private final Long discount;
    private final String amount;

    public static final class PaymentModelCreator implements Parcelable.Creator {
        private PaymentModelCreator() {
        }

        public PaymentModelCreator(byte b) {
            this();
        }

        @Override
        public final Object[] newArray(int i) {
            return new PaymentModel[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentModel(parcel);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    private PaymentModel(String name, String address, String amount, Long discount, boolean isKartukuFlow, String voucherID, String recommendedPromotionId) {
        // Both ids are required. Intrinsics throws on null here, while the other fields may be
        // null.
        Intrinsics.checkNotNullParameter(voucherID, "voucherID");
        Intrinsics.checkNotNullParameter(recommendedPromotionId, "recommendedPromotionId");
        this.name = name;
        this.address = address;
        this.amount = amount;
        this.discount = discount;
        this.isKartukuFlow = isKartukuFlow;
        this.voucherId = voucherID;
        this.recommendedPromotionId = recommendedPromotionId;
        this.promotions = new ArrayList<>();
    }

    @Override
    public final String toString() {
        return "PaymentModel(name=" + this.name + ", address=" + this.address + ", amount=" + this.amount + ", discount=" + this.discount + ", isKartukuFlow=" + this.isKartukuFlow + ", voucherID=" + this.voucherId + ", recommendedPromotionId=" + this.recommendedPromotionId + ")";
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int i = 0;
        int hashCode2 = (name != null ? name.hashCode() : 0) * 31;
        String address = this.address;
        int hashCode3 = (hashCode2 + (address != null ? address.hashCode() : 0)) * 31;
        String amount = this.amount;
        int hashCode4 = (hashCode3 + (amount != null ? amount.hashCode() : 0)) * 31;
        Long discount = this.discount;
        int hashCode5 = (hashCode4 + (discount != null ? discount.hashCode() : 0)) * 31;
        boolean isKartukuFlow = this.isKartukuFlow;
        int kartukuFlowHash = 0;
        // The boolean contributes 1 or 0. For example, true with hashCode5 = 10 gives (10 + 1) *
        // 31 = 341.
        if (isKartukuFlow) {
            kartukuFlowHash = 1;
        }
        int hashThroughKartukuFlow = (hashCode5 + kartukuFlowHash) * 31;
        String voucherId = this.voucherId;
        int hashCode6 = (hashThroughKartukuFlow + (voucherId != null ? voucherId.hashCode() : 0)) * 31;
        String recommendedPromotionId = this.recommendedPromotionId;
        if (recommendedPromotionId != null) {
            i = recommendedPromotionId.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentModel) {
                PaymentModel paymentModel = (PaymentModel) obj;
                if (Intrinsics.areEqual(this.name, paymentModel.name) && Intrinsics.areEqual(this.address, paymentModel.address) && Intrinsics.areEqual(this.amount, paymentModel.amount) && Intrinsics.areEqual(this.discount, paymentModel.discount)) {
                    if (!(this.isKartukuFlow == paymentModel.isKartukuFlow) || !Intrinsics.areEqual(this.voucherId, paymentModel.voucherId) || !Intrinsics.areEqual(this.recommendedPromotionId, paymentModel.recommendedPromotionId)) {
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

    public PaymentModel(Parcel parcel) {
        // Arguments are evaluated left to right, matching the write order, and any nonzero byte
        // means true. The two id reads go through checkRead because the constructor rejects null.
        // The extras are read afterwards because the this(...) call must come first.
        this(requireParcel(parcel).readString(), parcel.readString(), parcel.readString(), readDiscount(parcel), parcel.readByte() != 0, checkRead(parcel.readString()), checkRead(parcel.readString()));
        this.extraOne = parcel.readString();
        this.extraTwo = parcel.readString();
    }

    // Checks the parcel before it is read in the delegating constructor call.
    private static Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel;
    }

    private static Long readDiscount(Parcel parcel) {
        Long l;
        // readValue returns whatever writeValue recorded. A null or any non-Long value leaves the
        // discount null.
        Object readValue = parcel.readValue(Long.TYPE.getClassLoader());
        if (!(readValue instanceof Long)) {
            l = null;
        } else {
            l = (Long) readValue;
        }
        return l;
    }

    private static String checkRead(String str) {
        // Throws, naming the read expression, if the parcel held a null string.
        Intrinsics.checkExpressionValueIsNotNull(str, "parcel.readString()");
        return str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeString(this.amount);
        // writeValue tags the type, so a null discount reads back as null rather than 0.
        parcel.writeValue(this.discount);
        parcel.writeByte(this.isKartukuFlow ? (byte) 1 : (byte) 0);
        parcel.writeString(this.voucherId);
        parcel.writeString(this.recommendedPromotionId);
        // The extras are written after the seven constructor values, matching the order the Parcel
        // constructor reads them.
        parcel.writeString(this.extraOne);
        parcel.writeString(this.extraTwo);
    }
}
