/*
 * Holds the details of a completed transfer or payment so they can be passed between Android
 * components as a Parcelable. The private constructor checks the required strings and stamps the
 * model with the current local time and date. The public constructor with a bit mask fills in
 * defaults for optional arguments. The Parcel constructor and writeToParcel must keep the same
 * field order so that a model can be written and read back. The two formatted clock strings are
 * not written to the parcel, so a model rebuilt from a Parcel shows the time at which it was read
 * back.
 */
package com.obvaria.gopay.paymentSuccess;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.gopay.common.promos.Promotion;

import org.threeten.bp.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class GoPayTransferSuccessModel implements Parcelable {
    /**
     * Android finds the static CREATOR field by name when it reads this type from a Parcel or
     * Bundle.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator((byte) 0);
    public final String orderId;
    /**
     * Amount and fee are plain longs, and nothing here converts or formats them.
     */
    final long amount;
    public final long fee;
    /**
     * Set only in the constructor from the device clock, and never taken from a Parcel.
     */
    final String formattedDate;
    final String formattedTime;
    public final String recipientName;
    public final String recipientNumber;
    final String recipientAddress;
    public final Promotion promotion;
    final boolean isPromoApplied;
    final Uri shareUri;
    final String phoneType;
    final boolean isEnabled;
    public final String message;
    public final Uri imageUri;
    final String title;
    final String subtitle;
    final String amountText;
    public final String paymentOption;
    public final String buttonText;
    public final String footerText;

    /** Merchant payments pass their callback URL in the message slot (GoPayPaymentActivity.navigateToSuccess). */
    public final String getCallbackUrl() {
        return message;
    }

    /**
     * Each non-null check throws before any field is set, so a null order id, name, number,
     * address, phone type or payment option never yields a model.
     */
    private GoPayTransferSuccessModel(String orderId, long amount, long fee, String recipientName, String recipientNumber, String recipientAddress, Promotion promotion, boolean isPromoApplied, Uri shareUri, String phoneType, boolean isEnabled, String message, Uri imageUri, String title, String subtitle, String amountText, String paymentOption, String buttonText, String footerText) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(recipientName, "name");
        Intrinsics.checkNotNullParameter(recipientNumber, "number");
        Intrinsics.checkNotNullParameter(recipientAddress, "address");
        Intrinsics.checkNotNullParameter(phoneType, "phoneType");
        Intrinsics.checkNotNullParameter(paymentOption, "paymentOption");
        this.orderId = orderId;
        this.amount = amount;
        this.fee = fee;
        this.recipientName = recipientName;
        this.recipientNumber = recipientNumber;
        this.recipientAddress = recipientAddress;
        this.promotion = promotion;
        this.isPromoApplied = isPromoApplied;
        this.shareUri = shareUri;
        this.phoneType = phoneType;
        this.isEnabled = isEnabled;
        this.message = message;
        this.imageUri = imageUri;
        this.title = title;
        this.subtitle = subtitle;
        this.amountText = amountText;
        this.paymentOption = paymentOption;
        this.buttonText = buttonText;
        this.footerText = footerText;
        // One Instant is shared by both formatters, so the date and time strings always describe
        // the same moment, even just before midnight.
        Instant systemInstant = Instant.now();
        // Gives a 12-hour clock with an AM/PM marker, and the marker's text depends on the default
        // locale.
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("hh:mm a");
        String timeText = ZonedDateTime.ofInstant(systemInstant, ZoneId.systemDefault()).format(timeFormatter);
        Intrinsics.checkNotNullExpressionValue(timeText, "ZonedDateTime.ofInstant(\u2026()).format(timeFormatter)");
        this.formattedTime = timeText;
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy");
        String dateText = ZonedDateTime.ofInstant(systemInstant, ZoneId.systemDefault()).format(dateFormatter);
        Intrinsics.checkNotNullExpressionValue(dateText, "ZonedDateTime.ofInstant(\u2026()).format(dateFormatter)");
        this.formattedDate = dateText;
    }

    // Bits set in i replace the matching optional arguments with their default values.
    public GoPayTransferSuccessModel(String orderId, long amount, long fee, String name, String number, String address, Promotion promotion, boolean isPromoApplied, Uri shareUri, String phoneType, boolean isEnabled, String message, Uri imageUri, String title, String subtitle, String amountText, String paymentOption, String buttonText, String footerText, int i) {
        // Each mask bit is 1 shifted by the zero-based position of the argument it covers: 64 is
        // promotion (position 6) and 262144 is footerText (position 18). For example, i = 2560
        // (512 + 2048) replaces phoneType with "" and message with null. Bits below 64 and bit 128
        // are never checked, so the first six arguments and isPromoApplied are always used as
        // given. A reset isEnabled becomes true.
        this(orderId, amount, fee, name, number, address, (i & 64) != 0 ? null : promotion, isPromoApplied, (i & 256) != 0 ? null : shareUri, (i & 512) != 0 ? "" : phoneType, (i & 1024) != 0 ? true : isEnabled, (i & 2048) != 0 ? null : message, (i & 4096) != 0 ? null : imageUri, (i & 8192) != 0 ? null : title, (i & 16384) != 0 ? null : subtitle, (32768 & i) != 0 ? null : amountText, (65536 & i) != 0 ? "" : paymentOption, (131072 & i) != 0 ? null : buttonText, (i & 262144) != 0 ? null : footerText);
    }

    public GoPayTransferSuccessModel(Parcel parcel) {
        // The reads must follow writeToParcel field by field. Booleans come back from single
        // bytes, where any non-zero byte is true. A null string read for orderId or another
        // required field fails the checks in the main constructor.
        this(parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), (Promotion) parcel.readParcelable(Promotion.class.getClassLoader()), parcel.readByte() != ((byte) 0), (Uri) parcel.readParcelable(Uri.class.getClassLoader()), parcel.readString(), parcel.readByte() != ((byte) 0), parcel.readString(), (Uri) parcel.readParcelable(Uri.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.orderId);
        parcel.writeLong(this.amount);
        parcel.writeLong(this.fee);
        parcel.writeString(this.recipientName);
        parcel.writeString(this.recipientNumber);
        parcel.writeString(this.recipientAddress);
        // Passing null to writeParcelable writes a null marker, which readParcelable turns back
        // into null.
        parcel.writeParcelable(this.promotion, flags);
        // Booleans go out as bytes 1 and 0 because the Parcel constructor reads them with
        // readByte.
        parcel.writeByte(this.isPromoApplied ? (byte) 1 : 0);
        parcel.writeParcelable(this.shareUri, flags);
        parcel.writeString(this.phoneType);
        parcel.writeByte(this.isEnabled ? (byte) 1 : 0);
        parcel.writeString(this.message);
        parcel.writeParcelable(this.imageUri, flags);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.amountText);
        parcel.writeString(this.paymentOption);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.footerText);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final class ParcelCreator implements Parcelable.Creator<GoPayTransferSuccessModel> {
        private ParcelCreator() {
        }

        /**
         * CREATOR is built through this constructor, and its byte argument is ignored.
         */
        public ParcelCreator(byte b) {
            this();
        }

        @Override
        public final GoPayTransferSuccessModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GoPayTransferSuccessModel(parcel);
        }

        @Override
        public final GoPayTransferSuccessModel[] newArray(int size) {
            return new GoPayTransferSuccessModel[size];
        }
    }
}
