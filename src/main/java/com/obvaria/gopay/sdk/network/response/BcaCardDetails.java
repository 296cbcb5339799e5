/*
 * Describes one registered card: eight fields that Gson fills from the named JSON keys, plus a
 * cardIcon int, all kept in a Parcelable so the object can pass between Android components.
 * writeToParcel writes seven strings, then isDefault as a byte, then cardIcon. The Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. equals, hashCode
 * and toString cover all nine fields, the private ones included.
 */
package com.obvaria.gopay.sdk.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BcaCardDetails implements Parcelable {

    /**
     * The Parcelable framework looks up this public static field by name to rebuild instances, so
     * renaming or removing it breaks unparcelling.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator((byte) 0);

    @SerializedName("card_id")
    public final String cardId;

    @SerializedName("card_name")
    public String cardName;

    @SerializedName("bank_id")
    private final String bankId;

    @SerializedName("external_id")
    public final String externalId;

    @SerializedName("credential_type")
    private final String credentialType;

    @SerializedName("credential_number")
    public final String credentialNumber;

    @SerializedName("daily_limit")
    public final String dailyLimit;

    @SerializedName("is_default")
    public final boolean isDefault;

    private final int cardIcon;

    /**
     * Assigns every field as given with no checks, so nulls stay null. Within this class only the
     * Parcel constructor calls it.
     */
    private BcaCardDetails(
            final String cardId,
            final String cardName,
            final String bankId,
            final String externalId,
            final String credentialType,
            final String credentialNumber,
            final String dailyLimit,
            final boolean isDefault,
            final int cardIcon
    ) {
        this.cardId = cardId;
        this.cardName = cardName;
        this.bankId = bankId;
        this.externalId = externalId;
        this.credentialType = credentialType;
        this.credentialNumber = credentialNumber;
        this.dailyLimit = dailyLimit;
        this.isDefault = isDefault;
        this.cardIcon = cardIcon;
    }

    public BcaCardDetails(Parcel parcel) {
        // Java evaluates these arguments left to right, so each read takes the next value in the
        // order writeToParcel wrote it. readByte() != 0 turns any nonzero byte into true, and
        // readString returns null where a null string was written.
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readByte() != 0, parcel.readInt());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(cardId);
        parcel.writeString(cardName);
        parcel.writeString(bankId);
        parcel.writeString(externalId);
        parcel.writeString(credentialType);
        parcel.writeString(credentialNumber);
        parcel.writeString(dailyLimit);
        // The flag is stored as one byte, 1 for true and 0 for false, which matches the nonzero
        // test in the Parcel constructor.
        parcel.writeByte(isDefault ? (byte) 1 : (byte) 0);
        parcel.writeInt(cardIcon);
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof BcaCardDetails)) return false;
        BcaCardDetails other = (BcaCardDetails) otherObject;
        // Strings are compared null-safely by Intrinsics.areEqual and the boolean and int fields
        // by ==, so two instances match only when all nine fields agree.
        return Intrinsics.areEqual(cardId, other.cardId) &&
                Intrinsics.areEqual(cardName, other.cardName) &&
                Intrinsics.areEqual(bankId, other.bankId) &&
                Intrinsics.areEqual(externalId, other.externalId) &&
                Intrinsics.areEqual(credentialType, other.credentialType) &&
                Intrinsics.areEqual(credentialNumber, other.credentialNumber) &&
                Intrinsics.areEqual(dailyLimit, other.dailyLimit) &&
                (isDefault == other.isDefault) &&
                (cardIcon == other.cardIcon);
    }

    @Override
    public final int hashCode() {
        int result = cardId != null ? cardId.hashCode() : 0;
        result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
        result = 31 * result + (bankId != null ? bankId.hashCode() : 0);
        result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
        result = 31 * result + (credentialType != null ? credentialType.hashCode() : 0);
        result = 31 * result + (credentialNumber != null ? credentialNumber.hashCode() : 0);
        result = 31 * result + (dailyLimit != null ? dailyLimit.hashCode() : 0);
        // The boolean adds 1 or 0 and cardIcon adds its own value. For example, a card with all
        // seven strings null, isDefault true and cardIcon 5 hashes to 31 * 1 + 5 = 36.
        result = 31 * result + (isDefault ? 1 : 0);
        result = 31 * result + cardIcon;
        return result;
    }

    @Override
    public final String toString() {
        return "BcaCardDetails(" +
                "cardId=" + cardId + ", " +
                "cardName=" + cardName + ", " +
                "bankId=" + bankId + ", " +
                "externalId=" + externalId + ", " +
                "credentialType=" + credentialType + ", " +
                "credentialNumber=" + credentialNumber + ", " +
                "dailyLimit=" + dailyLimit + ", " +
                "isDefault=" + isDefault + ", " +
                "cardIcon=" + cardIcon +
                ")";
    }

    /**
     * Rebuilds instances from a Parcel and allocates typed arrays for the Parcelable framework.
     * Its private no-argument constructor does nothing, so every instance behaves the same.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        private ParcelCreator() {
        }

        // The byte argument only selects this public constructor.
        public ParcelCreator(byte marker) {
            this();
        }

        @Override
        public final BcaCardDetails createFromParcel(Parcel parcel)  {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BcaCardDetails(parcel);
        }

        @Override
        public final BcaCardDetails[] newArray(int size) {
            return new BcaCardDetails[size];
        }
    }
}
