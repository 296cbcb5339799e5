/*
 * Model of one voucher batch, filled by Gson from JSON and carried between Android components as a
 * Parcelable. Gson uses the public no-argument constructor, so the field initializers act as
 * defaults for keys absent from the JSON. writeToParcel and the Parcel constructor must touch the
 * same fields in the same order with the same types, because a Parcel stores values by position
 * only and a mismatch shifts every later read. The nested RedemptionRestrictionMessage and the
 * ConfigResponse list go through their own Parcelable implementations.
 */
package com.obvaria.rewards.batch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VoucherBatchResponse implements Parcelable {

    /**
     * Used by Parcel readers to rebuild instances; it calls the protected Parcel constructor.
     */
    public static final Creator<VoucherBatchResponse> CREATOR = new Creator<VoucherBatchResponse>() {
        @Override
        public VoucherBatchResponse createFromParcel(Parcel source) {
            return new VoucherBatchResponse(source);
        }

        @Override
        public VoucherBatchResponse[] newArray(int size) {
            return new VoucherBatchResponse[size];
        }
    };
    @SerializedName(value = "gopay_price")
    public long goPayPrice = -1;
    @SerializedName(value = "configs")
    public ArrayList<ConfigResponse> configs;
    @SerializedName(value = "can_redeem")
    public boolean canRedeem = false;
    @SerializedName(value = "code")
    public String voucerCode;
    @SerializedName(value = "distributed_by")
    public int distributedBy = -1;
    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel always has false here.
     */
    public boolean flag;
    @SerializedName(value = "created_at")
    public String createdAt;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "redemption_type")
    public String redeemptionType;
    @SerializedName(value = "icon1x1")
    public String icon1x = "";
    @SerializedName(value = "end_date")
    public String endDate;
    @SerializedName(value = "icon2x1")
    public String icon2x = "";
    @SerializedName(value = "expiry_date")
    public String expiryDate;
    @SerializedName(value = "how_to_steps")
    public ArrayList<String> howToSteps;
    @SerializedName(value = "icon")
    public String icon = "";
    @SerializedName(value = "availability_status")
    public int availabilityStatus = 0;
    @SerializedName(value = "id")
    public String voucherId;
    @SerializedName(value = "voucher_batch_id")
    public String voucherBatchId;
    /**
     * Set by the two-argument constructor and parceled as a single byte.
     */
    public boolean usable;
    @SerializedName(value = "points")
    public long points;
    @SerializedName(value = "sponsor_name")
    public String sponsorName;
    @SerializedName(value = "start_date")
    public String startDate;
    @SerializedName(value = "status")
    public String voucherStatus;
    @SerializedName(value = "sub_title")
    public String subTitle;
    @SerializedName(value = "terms_and_conditions")
    public String termsAndConditions;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "validity_period")
    public String validityPeriod;
    @SerializedName(value = "vouchers_available") public int vouchersAvailable;
    /**
     * Not written to the Parcel; a rebuilt copy gets -1 from the Parcel constructor whatever the
     * original held.
     */
    @SerializedName(value = "maxVouchersAllowedToPurchase")
    public int maxPurchaseLimit = -1;
    /**
     * 101 remains when neither the two-argument constructor nor a Parcel supplies another value.
     */
    public int sourceType = 101;
    @SerializedName(value = "redeemed_since_mins")
    public long redeemptionMins;
    @SerializedName(value = "redemption_restriction_message")
    public RedemptionRestrictionMessage redemptionRestrictionMessage;

    /**
     * Message and title pair, parceled in the order message then title, matching its Parcel
     * constructor.
     */
    public static class RedemptionRestrictionMessage implements Parcelable {
        public static final Creator<RedemptionRestrictionMessage> CREATOR = new Creator<RedemptionRestrictionMessage>() {
            @Override
            public RedemptionRestrictionMessage createFromParcel(Parcel source) {
                return new RedemptionRestrictionMessage(source);
            }

            @Override
            public RedemptionRestrictionMessage[] newArray(int size) {
                return new RedemptionRestrictionMessage[size];
            }
        };
        @SerializedName(value = "message")
        public String message;
        @SerializedName(value = "message_title")
        public String title;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.message);
            dest.writeString(this.title);
        }

        public RedemptionRestrictionMessage() {
        }

        protected RedemptionRestrictionMessage(Parcel in) {
            this.message = in.readString();
            this.title = in.readString();
        }
    }

    /**
     * Starts with an empty configs list, so a reply without a "configs" key yields an empty list
     * instead of null.
     */
    public VoucherBatchResponse() {
        this.configs = new ArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For vouchers built in code: new VoucherBatchResponse(true, 5) gives usable true and
     * sourceType 5, while every other field keeps its initializer, such as goPayPrice -1.
     */
    public VoucherBatchResponse(boolean usable, int sourceType) {
        this.configs = new ArrayList();
        this.usable = usable;
        this.sourceType = sourceType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // i starts at 1 and becomes 0 below when usable is false; the reader turns byte 0 into
        // false and any other byte into true.
        int i = 1;
        // A null configs list is written as a marker, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.configs);
        dest.writeString(this.description);
        dest.writeString(this.endDate);
        dest.writeStringList(this.howToSteps);
        dest.writeString(this.icon);
        dest.writeString(this.voucherId);
        dest.writeString(this.voucherBatchId);
        dest.writeLong(this.points);
        dest.writeString(this.sponsorName);
        dest.writeString(this.subTitle);
        dest.writeString(this.termsAndConditions);
        dest.writeString(this.title);
        dest.writeString(this.validityPeriod);
        dest.writeInt(this.vouchersAvailable);
        dest.writeString(this.voucerCode);
        dest.writeString(this.expiryDate);
        dest.writeString(this.createdAt);
        dest.writeString(this.redeemptionType);
        dest.writeString(this.voucherStatus);
        dest.writeLong(this.redeemptionMins);
        // Booleans go out as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.canRedeem ? 1 : 0));
        // A null message is written as a null marker and read back as null.
        dest.writeParcelable(this.redemptionRestrictionMessage, flags);
        if (!this.usable) {
            i = 0;
        }
        dest.writeByte((byte) i);
        dest.writeInt(this.sourceType);
        dest.writeLong(this.goPayPrice);
        dest.writeInt(this.distributedBy);
        dest.writeString(this.icon1x);
        dest.writeString(this.icon2x);
        dest.writeInt(this.availabilityStatus);
        dest.writeString(this.startDate);
    }

    protected VoucherBatchResponse(Parcel in) {
        boolean canRedeem;
        boolean usable = true;
        this.configs = new ArrayList();
        // Reapplies the declared defaults, then the reads below overwrite them; only
        // maxPurchaseLimit and flag are left at their defaults, because neither is written to the
        // Parcel.
        this.canRedeem = false;
        this.distributedBy = -1;
        this.icon1x = "";
        this.icon2x = "";
        this.availabilityStatus = 0;
        this.goPayPrice = -1;
        this.maxPurchaseLimit = -1;
        this.sourceType = 101;
        // Must be the first read because configs is the first value written;
        // ConfigResponse.CREATOR builds each element.
        this.configs = in.createTypedArrayList(ConfigResponse.CREATOR);
        this.description = in.readString();
        this.endDate = in.readString();
        this.howToSteps = in.createStringArrayList();
        this.icon = in.readString();
        this.voucherId = in.readString();
        this.voucherBatchId = in.readString();
        this.points = in.readLong();
        this.sponsorName = in.readString();
        this.subTitle = in.readString();
        this.termsAndConditions = in.readString();
        this.title = in.readString();
        this.validityPeriod = in.readString();
        this.vouchersAvailable = in.readInt();
        this.voucerCode = in.readString();
        this.expiryDate = in.readString();
        this.createdAt = in.readString();
        this.redeemptionType = in.readString();
        this.voucherStatus = in.readString();
        this.redeemptionMins = in.readLong();
        if (in.readByte() != (byte) 0) {
            canRedeem = true;
        } else {
            canRedeem = false;
        }
        this.canRedeem = canRedeem;
        // The class loader of RedemptionRestrictionMessage is passed so the Parcel can locate that
        // class's CREATOR.
        this.redemptionRestrictionMessage = (RedemptionRestrictionMessage) in.readParcelable(RedemptionRestrictionMessage.class.getClassLoader());
        if (in.readByte() == (byte) 0) {
            usable = false;
        }
        this.usable = usable;
        this.sourceType = in.readInt();
        this.goPayPrice = in.readLong();
        this.distributedBy = in.readInt();
        this.icon1x = in.readString();
        this.icon2x = in.readString();
        this.availabilityStatus = in.readInt();
        this.startDate = in.readString();
    }
}
