/*
 * Holds the details of a transfer and moves them across Android parcels. Eleven core values, from
 * launch mode and receiver fields to amount, image, PIN and KYC status, are set through the
 * constructors and alone define equals, hashCode and toString. extraInfo, extraLong, extraText and
 * extraToken travel only through the parcel, after the core values. Reading a parcel must follow
 * writeToParcel's order field for field.
 */
package com.obvaria.gopay.transfer.confirmation;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationDataModel implements Parcelable {
    /**
     * Android's Parcel machinery looks up this public static CREATOR field to rebuild instances;
     * the private creator constructor keeps this the only instance.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public final int launchMode;
    public String receiverId;
    public final String receiverName;
    public long transferAmount;
    public final String receiverDetails;
    public String source;
    public String numberSelectionMethod;
    public String receiverNumber;
    public final Uri image;
    public String pin;
    public String extraInfo;
    public long extraLong;
    public String extraText;
    /**
     * Has no setter; the only assignment is in the parcel constructor, so it is null for instances
     * built directly.
     */
    private String extraToken;
    public String receiverKycStatus;
    /** Promotion amount taken off the transfer; set by the merchant transfer callbacks, not parcelled. */
    public long discount;

    public final String getExtraToken() {
        return extraToken;
    }

    public static final class ParcelCreator implements Creator {
        private ParcelCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ConfirmationDataModel(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ConfirmationDataModel[size];
        }
    }

    /**
     * Core constructor: the six String arguments checked here must not be null, while image, pin
     * and receiverKycStatus may be; the extra fields start as null or 0.
     */
    private ConfirmationDataModel(int launchMode, String receiverId, String receiverName, long transferAmount, String receiverDetails, String source, String numberSelectionMethod, String receiverNumber, Uri image, String pin, String receiverKycStatus) {
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(receiverName, "receiverName");
        Intrinsics.checkParameterIsNotNull(receiverDetails, "receiverDetails");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(numberSelectionMethod, "numberSelectionMethod");
        Intrinsics.checkParameterIsNotNull(receiverNumber, "receiverNumber");
        this.launchMode = launchMode;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.transferAmount = transferAmount;
        this.receiverDetails = receiverDetails;
        this.source = source;
        this.numberSelectionMethod = numberSelectionMethod;
        this.receiverNumber = receiverNumber;
        this.image = image;
        this.pin = pin;
        this.receiverKycStatus = receiverKycStatus;
    }

    /**
     * Each set bit of mask discards one argument: 128 turns receiverNumber into "", and 256, 512
     * and 1024 turn image, pin and receiverKycStatus into null. Example: mask 768 (256 + 512)
     * keeps receiverNumber and the KYC status but drops image and pin; other bits have no effect.
     */
    public ConfirmationDataModel(int launchMode, String receiverId, String receiverName, long transferAmount, String receiverDetails, String source, String numberSelectionMethod, String receiverNumber, Uri image, String pin, String receiverKycStatus, int mask) {
        this(launchMode, receiverId, receiverName, transferAmount, receiverDetails, source, numberSelectionMethod, (mask & 128) != 0 ? "" : receiverNumber, (mask & 256) != 0 ? null : image, (mask & 512) != 0 ? null : pin, (mask & 1024) != 0 ? null : receiverKycStatus);
    }

    /**
     * Reads in exactly the order writeToParcel writes: the eleven core values, then extraInfo,
     * extraLong, extraText and extraToken. A change on either side must be mirrored on the other,
     * or the values shift. A null in any of the six required strings fails in readNonNullString,
     * and discount starts at 0 in the copy.
     */
    public ConfirmationDataModel(Parcel parcel) {
        this(parcel.readInt(), ConfirmationDataModel.readNonNullString(parcel), ConfirmationDataModel.readNonNullString(parcel), parcel.readLong(), ConfirmationDataModel.readNonNullString(parcel), ConfirmationDataModel.readNonNullString(parcel), ConfirmationDataModel.readNonNullString(parcel), ConfirmationDataModel.readNonNullString(parcel), (Uri) parcel.readParcelable(Uri.class.getClassLoader()), parcel.readString(), parcel.readString());
        this.extraInfo = parcel.readString();
        this.extraLong = parcel.readLong();
        this.extraText = parcel.readString();
        this.extraToken = parcel.readString();
    }

    /**
     * Reads the next string and fails instead of returning null, matching the non-null checks of
     * the core constructor.
     */
    private static String readNonNullString(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        return readString;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.launchMode);
        parcel.writeString(this.receiverId);
        parcel.writeString(this.receiverName);
        parcel.writeLong(this.transferAmount);
        parcel.writeString(this.receiverDetails);
        parcel.writeString(this.source);
        parcel.writeString(this.numberSelectionMethod);
        parcel.writeString(this.receiverNumber);
        // Writes the Uri with its class name, or a null marker, which the parcel constructor reads
        // back with the Uri class loader.
        parcel.writeParcelable(this.image, flags);
        parcel.writeString(this.pin);
        parcel.writeString(this.receiverKycStatus);
        parcel.writeString(this.extraInfo);
        parcel.writeLong(this.extraLong);
        parcel.writeString(this.extraText);
        parcel.writeString(this.extraToken);
    }

    @Override
    public final int describeContents() {
        // 0 means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise only the eleven core values are compared,
        // so models that differ only in extra fields or discount are equal.
        boolean equal = true;
        if (this != other) {
            if (!(other instanceof ConfirmationDataModel)) {
                return false;
            }
            ConfirmationDataModel model = (ConfirmationDataModel) other;
            if (!(this.launchMode == model.launchMode && Intrinsics.areEqual(this.receiverId, model.receiverId) && Intrinsics.areEqual(this.receiverName, model.receiverName) && this.transferAmount == model.transferAmount && Intrinsics.areEqual(this.receiverDetails, model.receiverDetails) && Intrinsics.areEqual(this.source, model.source) && Intrinsics.areEqual(this.numberSelectionMethod, model.numberSelectionMethod) && Intrinsics.areEqual(this.receiverNumber, model.receiverNumber) && Intrinsics.areEqual(this.image, model.image) && Intrinsics.areEqual(this.pin, model.pin) && Intrinsics.areEqual(this.receiverKycStatus, model.receiverKycStatus))) {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Hash with multiplier 31 over the same eleven values, with null counted as 0. The long
        // amount is folded by XORing its upper 32 bits into the lower ones, so 5 hashes to 5.
        int hashCode = ((((((((((((((((((this.launchMode * 31) + (this.receiverId != null ? this.receiverId.hashCode() : 0)) * 31) + (this.receiverName != null ? this.receiverName.hashCode() : 0)) * 31) + ((int) (this.transferAmount ^ (this.transferAmount >>> 32)))) * 31) + (this.receiverDetails != null ? this.receiverDetails.hashCode() : 0)) * 31) + (this.source != null ? this.source.hashCode() : 0)) * 31) + (this.numberSelectionMethod != null ? this.numberSelectionMethod.hashCode() : 0)) * 31) + (this.receiverNumber != null ? this.receiverNumber.hashCode() : 0)) * 31) + (this.image != null ? this.image.hashCode() : 0)) * 31) + (this.pin != null ? this.pin.hashCode() : 0)) * 31;
        if (this.receiverKycStatus != null) {
            i = this.receiverKycStatus.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Lists the same eleven values; the extra fields and discount are left out.
        return "ConfirmationDataModel(launchMode=" + this.launchMode + ", receiverId=" + this.receiverId + ", receiverName=" + this.receiverName + ", transferAmount=" + this.transferAmount + ", receiverDetails=" + this.receiverDetails + ", source=" + this.source + ", numberSelectionMethod=" + this.numberSelectionMethod + ", receiverNumber=" + this.receiverNumber + ", image=" + this.image + ", pin=" + this.pin + ", receiverKycStatus=" + this.receiverKycStatus + ")";
    }
}
