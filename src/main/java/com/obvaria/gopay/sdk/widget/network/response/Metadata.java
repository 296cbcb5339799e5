/*
 * Carries a card's details (credential number, card name, expiry date, expired flag, status),
 * filled by Gson from the JSON keys in the annotations, and passes them between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must use the same field order: three
 * strings, a byte for the flag, then a string. Instances are compared by value, and hashCode uses
 * the same five fields as equals, so equal objects give equal hashes.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Metadata implements Parcelable {
    @SerializedName("credential_number")
    public final String credential_number;
    @SerializedName("card_name")
    public String card_name;
    @SerializedName("expiry_date")
    public final String expiry_date;
    @SerializedName("is_expired")
    public final boolean is_expired;
    @SerializedName("status")
    public final String status;

    public Metadata() {
        // Mask 31 has bits 1 and 2 set, so both arguments become null and every field ends up null
        // or false.
        this(null, null, 31);
    }

    private Metadata(String credentialNumber, String cardName, String expiryDate, boolean isExpired, String status) {
        this.credential_number = credentialNumber;
        this.card_name = cardName;
        this.expiry_date = expiryDate;
        this.is_expired = isExpired;
        this.status = status;
    }

    public Metadata(String credentialNumber, String cardName, int mask) {
        // Bit 1 of mask drops credentialNumber and bit 2 drops cardName; for example, mask 2 keeps
        // the credential number and nulls the card name. Expiry date, the expired flag and status
        // are always null or false here.
        this((mask & 1) != 0 ? null : credentialNumber, (mask & 2) != 0 ? null : cardName, null, false, null);
    }

    public Metadata(Parcel parcel) {
        // Reads in the exact order writeToParcel writes; any nonzero byte is read back as an
        // expired card.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readByte() != 0,
                parcel.readString());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(credential_number);
        parcel.writeString(card_name);
        parcel.writeString(expiry_date);
        // Parcel has no boolean write here, so the flag is stored as one byte, 1 or 0.
        parcel.writeByte(is_expired ? (byte) 1 : (byte) 0);
        parcel.writeString(status);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Copies every field of m except status, so the original is left unchanged; a null m throws on
     * the first field access.
     */
    public static Metadata withStatus(Metadata m, String status) {
        return new Metadata(m.credential_number, m.card_name, m.expiry_date, m.is_expired, status);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Metadata)) {
            return false;
        }
        Metadata metadata = (Metadata) other;
        return Intrinsics.areEqual(credential_number, metadata.credential_number) &&
                Intrinsics.areEqual(card_name, metadata.card_name) &&
                Intrinsics.areEqual(expiry_date, metadata.expiry_date) &&
                is_expired == metadata.is_expired &&
                Intrinsics.areEqual(status, metadata.status);
    }

    @Override
    public final int hashCode() {
        String credentialNumber = this.credential_number;
        int statusHash = 0;
        // Each string adds 0 when null, and the running total is multiplied by 31 before the next
        // field. With every field null or false, the result is 0.
        int credentialHash = (credentialNumber != null ? credentialNumber.hashCode() : 0) * 31;
        String cardName = this.card_name;
        int cardNameHash = (credentialHash + (cardName != null ? cardName.hashCode() : 0)) * 31;
        String expiryDate = this.expiry_date;
        int expiryHash = (cardNameHash + (expiryDate != null ? expiryDate.hashCode() : 0)) * 31;
        int expiredHash = (expiryHash + (this.is_expired ? 1 : 0)) * 31;
        String status = this.status;
        if (status != null) {
            statusHash = status.hashCode();
        }
        return expiredHash + statusHash;
    }

    @Override
    public final String toString() {
        return "Metadata(credential_number=" + this.credential_number + ", card_name=" + this.card_name
                + ", expiry_date=" + this.expiry_date + ", is_expired=" + this.is_expired + ", status=" + this.status
                + ")";
    }

    /**
     * Android rebuilds Metadata objects from a Parcel through this creator, and newArray sizes the
     * typed arrays it needs.
     */
    public static final class MetadataCreator implements Creator {
        private MetadataCreator() {
        }

        public MetadataCreator(byte defaultConstructorMarker) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Metadata(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Metadata[size];
        }
    }

    /**
     * Android finds the creator through a static field that must be named CREATOR.
     */
    public static final MetadataCreator CREATOR = new MetadataCreator((byte) 0);
}
