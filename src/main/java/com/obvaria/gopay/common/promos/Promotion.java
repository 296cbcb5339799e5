/*
 * Promotion details as Gson maps them from JSON, made Parcelable so they can travel inside Intents
 * or Bundles. The parcel constructor and writeToParcel must handle the same fields in the same
 * order, because Parcel data carries no field names. Each nullable Long amount is preceded by a
 * presence byte. Strings go straight through readString and writeString.
 */
package com.obvaria.gopay.common.promos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Promotion implements Parcelable {

    @SerializedName("type") public String promotionType;
    @SerializedName("code") public String promotionCode;
    @SerializedName("description") public String description;
    @SerializedName("short_description") public String shortDescription;
    /**
     * Nullable amount; like the other Long fields it is parceled as a flag byte followed, when
     * present, by the value.
     */
    @SerializedName("promotion_amount") public Long promotionAmount;
    @SerializedName("title") public String title;
    @SerializedName("valid_till") public String validTill;
    @SerializedName("tnc_url") public String tncUrl;
    @SerializedName("payable_amount") public Long paymentAmount;
    @SerializedName("effective_amount") public Long effectiveAmount;
    @SerializedName("promotion_id") public String promotionId;
    @SerializedName("maximum_promotion_amount") public Long maximumPromotionAmount;
    @SerializedName("promotion_value_type") public String promotionValueType;
    @SerializedName("promotion_value") public Long promotionValue;
    @SerializedName("source") public String source;
    /**
     * Kept as a String rather than a Long, so it is parceled with writeString and not with the
     * flag scheme.
     */
    @SerializedName("minimum_applicable_amount") public String minimumApplicableAmount;
    @SerializedName("limit_per_user") public String limit_per_user;
    @SerializedName("sub_title") public String subTitle;
    @SerializedName("minimum_spend_text") public String minimumSpendText;
    @SerializedName("selected_text") public String selectedText;

    /**
     * Reads in exactly the order writeToParcel writes. Any field added, removed or moved must be
     * changed in both places, or every later field is read from the wrong bytes.
     */
    protected Promotion(Parcel in) {
        promotionType = in.readString();
        promotionCode = in.readString();
        description = in.readString();
        shortDescription = in.readString();
        // A 0 byte means the amount was null and no long follows; any other byte is followed by
        // the value, for example 1 then 5000.
        if (in.readByte() == 0) {
            promotionAmount = null;
        } else {
            promotionAmount = in.readLong();
        }
        title = in.readString();
        validTill = in.readString();
        tncUrl = in.readString();
        if (in.readByte() == 0) {
            paymentAmount = null;
        } else {
            paymentAmount = in.readLong();
        }
        if (in.readByte() == 0) {
            effectiveAmount = null;
        } else {
            effectiveAmount = in.readLong();
        }
        promotionId = in.readString();
        if (in.readByte() == 0) {
            maximumPromotionAmount = null;
        } else {
            maximumPromotionAmount = in.readLong();
        }
        promotionValueType = in.readString();
        if (in.readByte() == 0) {
            promotionValue = null;
        } else {
            promotionValue = in.readLong();
        }
        source = in.readString();
        minimumApplicableAmount = in.readString();
        limit_per_user = in.readString();
        subTitle = in.readString();
        minimumSpendText = in.readString();
        selectedText = in.readString();
    }

    /**
     * The field order here defines the parcel layout that the constructor above expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promotionType);
        dest.writeString(promotionCode);
        dest.writeString(description);
        dest.writeString(shortDescription);
        // Writes 0 for null, or 1 followed by the long, so a null amount and an amount of 0 stay
        // distinguishable.
        if (promotionAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(promotionAmount);
        }
        dest.writeString(title);
        dest.writeString(validTill);
        dest.writeString(tncUrl);
        if (paymentAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(paymentAmount);
        }
        if (effectiveAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(effectiveAmount);
        }
        dest.writeString(promotionId);
        if (maximumPromotionAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(maximumPromotionAmount);
        }
        dest.writeString(promotionValueType);
        if (promotionValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(promotionValue);
        }
        dest.writeString(source);
        dest.writeString(minimumApplicableAmount);
        dest.writeString(limit_per_user);
        dest.writeString(subTitle);
        dest.writeString(minimumSpendText);
        dest.writeString(selectedText);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a parcel; it must be
     * public, static and named CREATOR.
     */
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
