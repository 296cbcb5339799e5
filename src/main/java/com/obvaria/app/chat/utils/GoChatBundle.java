/*
 * Parcelable bundle of chat screen data passed between Android components. It is built either from
 * a ChatDetailRequest plus channel, order and driver ids, a workbench URL and an image URL, or
 * rebuilt from a Parcel via CREATOR. writeToParcel and the Parcel constructor must keep the same
 * field order, with enabled carried as a single byte.
 */
package com.obvaria.app.chat.utils;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ChatDetailRequest;

public class GoChatBundle implements Parcelable {
    /**
     * Raw Creator used by Parcel to rebuild single instances and arrays of GoChatBundle.
     */
    public static final Creator<GoChatBundle> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new GoChatBundle(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GoChatBundle[i];
        }
    };
    public String channelUrl;
    public String customerName;
    public String driverId;
    public String driverName;
    public String driverPhone;
    public boolean enabled;
    public String imageUrl;
    public String message;
    public String orderId;
    public String pickupAddress;
    private String bookingStatusCode;
    public String statusText;
    public String vehicleType;
    public String chatId;
    public String chatToken;
    public String source;
    public String customType;

    public GoChatBundle(ChatDetailRequest detailRequest, String channelUrl, String orderId, String driverId, String workbenchUrl, String imageUrl) {
        this.channelUrl = channelUrl;
        this.orderId = orderId;
        this.driverId = driverId;
        this.enabled = true;
        // The workbench URL is stored as message; chatId, chatToken, source and customType stay
        // null unless a caller sets the public fields afterwards.
        this.message = workbenchUrl;
        // The request carries no pickup address. As the chat screen reads them, customerName holds
        // the phone number, driverName the license plate and vehicleType the sender name.
        this.bookingStatusCode = String.valueOf(detailRequest.bookingState);
        this.customerName = detailRequest.phoneNumber;
        this.driverName = detailRequest.licensePlateNumber;
        this.imageUrl = imageUrl;
        if (detailRequest.name != null) {
            this.vehicleType = detailRequest.name;
        } else {
            this.vehicleType = "";
        }
        // driverPhone falls back to an empty string, so unlike customerName it is never null after
        // this constructor.
        if (detailRequest.phoneNumber != null) {
            this.driverPhone = detailRequest.phoneNumber;
        } else {
            this.driverPhone = "";
        }
        // A null state gives statusText "Unknown" and bookingStatusCode the text "null". A state
        // missing from the switch leaves text null, and the return skips the Unknown fallback. For
        // example, PICKUP_DONE gives "OTW to Destination".
        if (detailRequest.bookingState != null) {
            String text = null;
            switch (detailRequest.bookingState) {
                case NO_DRIVER:
                    text = "No Driver";
                    break;
                case SEARCHING_DRIVER:
                    text = "Searching For Driver";
                    break;
                case DONE:
                    text = "Booking Complete";
                    break;
                case CANCELED:
                    text = "Cancelled";
                    break;
                case CONFIRM_BID:
                    text = "OTW to Pickup";
                    break;
                case PICKUP_DONE:
                    text = "OTW to Destination";
                    break;
                case BID:
                    text = "Bid";
                    break;
            }
            this.statusText = text;
            return;
        }
        this.statusText = "Unknown";
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this write order must be mirrored in the Parcel constructor, which reads
        // fields back by position.
        int i = 1;
        dest.writeString(this.channelUrl);
        dest.writeString(this.orderId);
        dest.writeString(this.driverId);
        dest.writeString(this.pickupAddress);
        dest.writeString(this.bookingStatusCode);
        dest.writeString(this.vehicleType);
        dest.writeString(this.customerName);
        dest.writeString(this.driverName);
        dest.writeString(this.driverPhone);
        if (!this.enabled) {
            i = 0;
        }
        // enabled travels as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) i);
        dest.writeString(this.message);
        dest.writeString(this.statusText);
        dest.writeString(this.imageUrl);
        dest.writeString(this.chatId);
        dest.writeString(this.chatToken);
        dest.writeString(this.source);
        dest.writeString(this.customType);
    }

    protected GoChatBundle(Parcel in) {
        boolean enabled = true;
        this.channelUrl = in.readString();
        this.orderId = in.readString();
        this.driverId = in.readString();
        this.pickupAddress = in.readString();
        this.bookingStatusCode = in.readString();
        this.vehicleType = in.readString();
        this.customerName = in.readString();
        this.driverName = in.readString();
        this.driverPhone = in.readString();
        // Only a zero byte means false; any other value restores enabled as true.
        if (in.readByte() == (byte) 0) {
            enabled = false;
        }
        this.enabled = enabled;
        this.message = in.readString();
        this.statusText = in.readString();
        this.imageUrl = in.readString();
        this.chatId = in.readString();
        this.chatToken = in.readString();
        this.source = in.readString();
        this.customType = in.readString();
    }
}
