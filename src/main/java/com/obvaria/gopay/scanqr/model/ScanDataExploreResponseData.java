/*
 * Holds what a response's data field carries: the next activity name, the payment request type, a
 * metadata map, reference and order ids, promotions with a recommended promotion id, and nested
 * ActivityData. Gson fills it from snake_case JSON keys, and Android moves it between components
 * through Parcel using the static CREATOR. writeToParcel and the Parcel constructor must handle
 * the eight fields in one fixed order. The promotions list relies on Promotion.CREATOR and the
 * activity data on ActivityData's CREATOR. equals and hashCode cover every field in that same
 * order.
 */
package com.obvaria.gopay.scanqr.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.gopay.common.promos.Promotion;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public final class ScanDataExploreResponseData implements Parcelable {
    /**
     * Android reads this static field by name to rebuild instances; the byte argument is ignored.
     */
    public static final ScanDataExploreResponseDataCreator CREATOR = new ScanDataExploreResponseDataCreator((byte) 0);
    @SerializedName("recommended_promotion_id")
    private final String recommendedPromotionId;
    @SerializedName("payment_request_type")
    public final String paymentRequestType;
    @SerializedName("promotions")
    private final List<Promotion> promotions;
    @SerializedName("reference_id")
    private final String referenceId;
    @SerializedName("next_activity_name")
    public final String nextActivityName;
    /**
     * Untyped map kept as Gson decoded it; its values must be types Parcel.writeMap can handle.
     */
    @SerializedName("metadata")
    public final HashMap<?, ?> metadata;
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("activity_data")
    public final ActivityData activityData;

    /**
     * The list is widened by an unchecked cast, and only the reference is stored, not a copy.
     */
    private ScanDataExploreResponseData(String nextActivityName, String paymentRequestType, HashMap<?, ?> metadata, String referenceId, String orderId, String recommendedPromotionId, List<? extends Promotion> promotions, ActivityData activityData) {
        this.nextActivityName = nextActivityName;
        this.paymentRequestType = paymentRequestType;
        this.metadata = metadata;
        this.referenceId = referenceId;
        this.orderId = orderId;
        this.recommendedPromotionId = recommendedPromotionId;
        this.promotions = (List<Promotion>) promotions;
        this.activityData = activityData;
    }

    /**
     * Reads in the order writeToParcel writes: activity name, request type, metadata, reference
     * id, order id, recommended id, promotions, activity data. Changing one side without the other
     * shifts every later value.
     */
    public ScanDataExploreResponseData(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        nextActivityName = parcel.readString();
        paymentRequestType = parcel.readString();
        metadata = parcel.readHashMap(HashMap.class.getClassLoader());
        referenceId = parcel.readString();
        orderId = parcel.readString();
        recommendedPromotionId = parcel.readString();
        // Builds an ArrayList with Promotion.CREATOR; a list written as null reads back as null.
        promotions = parcel.createTypedArrayList(Promotion.CREATOR);
        // Returns null when null was written; otherwise ActivityData's CREATOR rebuilds the nested
        // object.
        activityData = (ActivityData) parcel.readParcelable(ActivityData.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(nextActivityName);
        parcel.writeString(paymentRequestType);
        // writeMap accepts only values Parcel knows how to write, so an unsupported value decoded
        // into metadata makes this call throw.
        parcel.writeMap(metadata);
        parcel.writeString(referenceId);
        parcel.writeString(orderId);
        parcel.writeString(recommendedPromotionId);
        // Pairs with createTypedArrayList: it writes the size, or -1 for a null list, then each
        // Promotion through its own writeToParcel.
        parcel.writeTypedList(promotions);
        // The flags are passed on so the nested ActivityData, and the Receiver inside it, are
        // written under the same rules.
        parcel.writeParcelable(activityData, i);
    }

    /**
     * Walks the fields in declaration order with null-safe equality and returns true only if all
     * eight match; the first mismatch falls through to false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScanDataExploreResponseData) {
                ScanDataExploreResponseData data = (ScanDataExploreResponseData) obj;
                if (Intrinsics.areEqual(nextActivityName, data.nextActivityName)) {
                    if (Intrinsics.areEqual(paymentRequestType, data.paymentRequestType)) {
                        if (Intrinsics.areEqual(metadata, data.metadata)) {
                            if (Intrinsics.areEqual(referenceId, data.referenceId)) {
                                if (Intrinsics.areEqual(orderId, data.orderId)) {
                                    if (Intrinsics.areEqual(recommendedPromotionId, data.recommendedPromotionId)) {
                                        if (Intrinsics.areEqual(promotions, data.promotions)) {
                                            if (Intrinsics.areEqual(activityData, data.activityData))
                                                return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Reuses one text variable for each string field. Each step adds the field's hash (0 for null)
     * and multiplies by 31, with no multiply after the last field. An instance with only
     * activityData set therefore hashes to exactly activityData.hashCode().
     */
    @Override
    public final int hashCode() {
        String text = nextActivityName;
        int hash = (text != null ? text.hashCode() : 0) * 31;
        text = paymentRequestType;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        HashMap<?, ?> metadataMap = metadata;
        hash = (hash + (metadataMap != null ? metadataMap.hashCode() : 0)) * 31;
        text = referenceId;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = orderId;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = recommendedPromotionId;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        List<Promotion> promotionList = promotions;
        hash = (hash + (promotionList != null ? promotionList.hashCode() : 0)) * 31;
        ActivityData activityData = this.activityData;
        return hash + (activityData != null ? activityData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ScanDataExploreResponseData(nextActivityName=" + nextActivityName + ", paymentRequestType=" + paymentRequestType + ", metadata=" + metadata + ", referenceId=" + referenceId + ", orderId=" + orderId + ", recommendedPromotionId=" + recommendedPromotionId + ", promotions=" + promotions + ", activityData=" + activityData + ")";
    }

    /**
     * createFromParcel always builds a new instance; newArray returns an array of the given size
     * with every slot null.
     */
    public static final class ScanDataExploreResponseDataCreator implements Parcelable.Creator {
        private ScanDataExploreResponseDataCreator() {
        }

        public ScanDataExploreResponseDataCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ScanDataExploreResponseData(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ScanDataExploreResponseData[i];
        }
    }
}
