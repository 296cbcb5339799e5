/*
 * Gson-mapped details response for the Kartaku flow that can also travel through a Parcel. The
 * outer object holds the success flag, the data payload and error strings. The nested data class
 * holds amount, name, ids, intent, address and promotions. Each class's Parcel constructor reads
 * fields in exactly the order its writeToParcel writes them, and the outer class embeds the nested
 * one as a Parcelable.
 */
package com.obvaria.gopay.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.common.promos.Promotion;
import com.obvaria.gopay.scanqr.model.AddressModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KartakuDetailsResponse implements Parcelable {
    /**
     * Android finds this creator through the static field name CREATOR when reading the object
     * back.
     */
    public static final Parcelable.Creator<KartakuDetailsResponse> CREATOR = new Parcelable.Creator<KartakuDetailsResponse>() {
        @Override
        public KartakuDetailsResponse createFromParcel(Parcel parcel) {
            return new KartakuDetailsResponse(parcel);
        }

        @Override
        public KartakuDetailsResponse[] newArray(int i) {
            return new KartakuDetailsResponse[i];
        }
    };
    @SerializedName("data")
    public KartakuDetailsDataResponse data;
    @SerializedName("errors")
    private ArrayList<String> errorList;
    @SerializedName("success")
    public Boolean isSuccessful;

    public static class KartakuDetailsDataResponse implements Parcelable {
        public static final Parcelable.Creator<KartakuDetailsDataResponse> CREATOR = new Parcelable.Creator<KartakuDetailsDataResponse>() {
            @Override
            public KartakuDetailsDataResponse createFromParcel(Parcel parcel) {
                return new KartakuDetailsDataResponse(parcel);
            }

            @Override
            public KartakuDetailsDataResponse[] newArray(int i) {
                return new KartakuDetailsDataResponse[i];
            }
        };
        @SerializedName("address")
        public AddressModel address;
        @SerializedName("amount")
        public String amount;
        /**
         * JSON key "intent" is stored in paymentIntent.
         */
        @SerializedName("intent")
        public String paymentIntent;
        @SerializedName("name")
        public String name;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("promotions")
        public ArrayList<Promotion> promotions;
        @SerializedName("recommended_promotion_id")
        public String recommendedPromotionId;
        @SerializedName("reference_id")
        public String referenceId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.amount);
            parcel.writeString(this.name);
            parcel.writeString(this.orderId);
            parcel.writeString(this.referenceId);
            parcel.writeString(this.recommendedPromotionId);
            parcel.writeString(this.paymentIntent);
            // writeParcelable also records the object's class, so readParcelable needs a class
            // loader that can resolve AddressModel.
            parcel.writeParcelable(this.address, i);
            // Promotions are written last and must stay last, because the constructor reads them
            // after the address.
            parcel.writeTypedList(this.promotions);
        }

        protected KartakuDetailsDataResponse(Parcel parcel) {
            this.amount = parcel.readString();
            this.name = parcel.readString();
            this.orderId = parcel.readString();
            this.referenceId = parcel.readString();
            this.recommendedPromotionId = parcel.readString();
            this.paymentIntent = parcel.readString();
            this.address = (AddressModel) parcel.readParcelable(AddressModel.class.getClassLoader());
            this.promotions = parcel.createTypedArrayList(Promotion.CREATOR);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue tags the type, so a null Boolean survives the round trip, which a single byte
        // could not express.
        parcel.writeValue(this.isSuccessful);
        parcel.writeParcelable(this.data, i);
        parcel.writeStringList(this.errorList);
    }

    protected KartakuDetailsResponse(Parcel parcel) {
        this.isSuccessful = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        // The nested class's own loader resolves the class name that writeParcelable recorded.
        this.data = (KartakuDetailsDataResponse) parcel.readParcelable(KartakuDetailsDataResponse.class.getClassLoader());
        this.errorList = parcel.createStringArrayList();
    }

    /**
     * Gson calls this constructor and then fills the fields by reflection.
     */
    public KartakuDetailsResponse() {
    }
}
