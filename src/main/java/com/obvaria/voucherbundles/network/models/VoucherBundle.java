/*
 * Holds one voucher bundle as an immutable value, with its fields filled from JSON keys through
 * Gson's SerializedName names and carried between Android components as a Parcelable. The
 * constructor rejects null for the eight String fields and stores the three numbers as given.
 * writeToParcel and VoucherBundleCreator.createFromParcel must agree on the order and type of all
 * eleven fields, since a Parcel keeps no field names. equals and hashCode both cover all eleven
 * fields, so two instances with the same values match in hash-based collections.
 */
package com.obvaria.voucherbundles.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherBundle implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel;
     * it is raw-typed, so createFromParcel returns Object and callers must cast.
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator)new VoucherBundle.VoucherBundleCreator();
    /**
     * Each SerializedName gives the JSON key Gson reads into the field below it, so renaming a
     * Java field leaves parsing unchanged, but changing the string does not.
     */
    @SerializedName("available_until")
    public final String availableUntil;
    @SerializedName("benefits_details")
    public final String benefitsDetails;
    @SerializedName("currency")
    public final String currency;
    @SerializedName("display_name")
    public final String displayName;
    @SerializedName("how_to_use")
    public final String howToUse;
    @SerializedName("id")
    public final String id;
    @SerializedName("image_url")
    public final String imageUrl;
    @SerializedName("price")
    public final long price;
    @SerializedName("purchase_limit")
    public final int purchaseLimit;
    @SerializedName("terms_and_conditions")
    public final String termsAndConditions;
    @SerializedName("validity_period_in_days")
    public final int validityPeriodInDays;

    /**
     * The eight String fields go through Intrinsics.checkParameterIsNotNull with their own names; price, purchaseLimit and
     * validityPeriodInDays are primitives and are stored as given, so zero or negative values pass
     * through unchanged.
     */
    public VoucherBundle(final String id, final long price, final String currency, final String imageUrl, final String howToUse, final String displayName, final int purchaseLimit, final String availableUntil, final String benefitsDetails, final String termsAndConditions, final int validityPeriodInDays) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(howToUse, "howToUse");
        Intrinsics.checkParameterIsNotNull(displayName, "displayName");
        Intrinsics.checkParameterIsNotNull(availableUntil, "availableUntil");
        Intrinsics.checkParameterIsNotNull(benefitsDetails, "benefitsDetails");
        Intrinsics.checkParameterIsNotNull(termsAndConditions, "termsAndConditions");
        this.id = id;
        this.price = price;
        this.currency = currency;
        this.imageUrl = imageUrl;
        this.howToUse = howToUse;
        this.displayName = displayName;
        this.purchaseLimit = purchaseLimit;
        this.availableUntil = availableUntil;
        this.benefitsDetails = benefitsDetails;
        this.termsAndConditions = termsAndConditions;
        this.validityPeriodInDays = validityPeriodInDays;
    }

    /**
     * Returns 0 because the parcel holds only strings, a long and ints, with no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Equal only when the other object is a VoucherBundle and all eleven fields match;
     * Intrinsics.areEqual compares strings by value and counts two nulls as equal, and the
     * primitives are compared with ==.
     */
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof VoucherBundle) {
                final VoucherBundle voucherBundle = (VoucherBundle)o;
                // The checks stop at the first field that differs, falling through to the return
                // false below.
                if (Intrinsics.areEqual(this.id, voucherBundle.id)) {
                    if (this.price == voucherBundle.price && Intrinsics.areEqual(this.currency, voucherBundle.currency) && Intrinsics.areEqual(this.imageUrl, voucherBundle.imageUrl) && Intrinsics.areEqual(this.howToUse, voucherBundle.howToUse) && Intrinsics.areEqual(this.displayName, voucherBundle.displayName)) {
                        if (this.purchaseLimit == voucherBundle.purchaseLimit && Intrinsics.areEqual(this.availableUntil, voucherBundle.availableUntil) && Intrinsics.areEqual(this.benefitsDetails, voucherBundle.benefitsDetails) && Intrinsics.areEqual(this.termsAndConditions, voucherBundle.termsAndConditions)) {
                            if (this.validityPeriodInDays == voucherBundle.validityPeriodInDays) {
                                return true;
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
     * Folds the fields in the same order the constructor lists them, using the usual
     * multiply-by-31 scheme; a null string adds 0 instead of throwing.
     */
    public final int hashCode() {
        final String id = this.id;
        // Used as the hash of a null termsAndConditions, the same 0 the other null branches assign
        // directly.
        final int n = 0;
        int hashCode;
        if (id != null) {
            hashCode = id.hashCode();
        }
        else {
            hashCode = 0;
        }
        final long price = this.price;
        final String currency = this.currency;
        int hashCode2;
        if (currency != null) {
            hashCode2 = currency.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final String imageUrl = this.imageUrl;
        int hashCode3;
        if (imageUrl != null) {
            hashCode3 = imageUrl.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final String howToUse = this.howToUse;
        int hashCode4;
        if (howToUse != null) {
            hashCode4 = howToUse.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final String displayName = this.displayName;
        int hashCode5;
        if (displayName != null) {
            hashCode5 = displayName.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final int purchaseLimit = this.purchaseLimit;
        final String availableUntil = this.availableUntil;
        int hashCode6;
        if (availableUntil != null) {
            hashCode6 = availableUntil.hashCode();
        }
        else {
            hashCode6 = 0;
        }
        final String benefitsDetails = this.benefitsDetails;
        int hashCode7;
        if (benefitsDetails != null) {
            hashCode7 = benefitsDetails.hashCode();
        }
        else {
            hashCode7 = 0;
        }
        final String termsAndConditions = this.termsAndConditions;
        int hashCode8;
        if (termsAndConditions != null) {
            hashCode8 = termsAndConditions.hashCode();
        }
        else {
            hashCode8 = n;
        }
        // The long price is folded to an int by XOR-ing its high and low halves: price 5 gives 5,
        // while price 4294967297 (high half 1, low half 1) gives 0, so such prices add nothing to
        // the hash; ints and the other hashes are added as they are.
        return (((((((((hashCode * 31 + (int)(price ^ price >>> 32)) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + purchaseLimit) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + this.validityPeriodInDays;
    }

    /**
     * Lists every field in constructor order, as name=value pairs, with null strings printed as
     * "null".
     */
    public final String toString() {
        final StringBuilder append = new StringBuilder("VoucherBundle(id=").append(this.id).append(", price=").append(this.price).append(", currency=").append(this.currency).append(", imageUrl=").append(this.imageUrl).append(", howToUse=").append(this.howToUse).append(", displayName=").append(this.displayName).append(", purchaseLimit=").append(this.purchaseLimit).append(", availableUntil=").append(this.availableUntil).append(", benefitsDetails=").append(this.benefitsDetails).append(", termsAndConditions=");
        append.append(this.termsAndConditions).append(", validityPeriodInDays=").append(this.validityPeriodInDays).append(")");
        return append.toString();
    }

    /**
     * The flags argument n is not used. Every write here must stay in step with the reads in
     * createFromParcel: adding, dropping or reordering a field on one side only shifts every later
     * read to the wrong value.
     */
    public final void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeLong(this.price);
        parcel.writeString(this.currency);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.howToUse);
        parcel.writeString(this.displayName);
        parcel.writeInt(this.purchaseLimit);
        parcel.writeString(this.availableUntil);
        parcel.writeString(this.benefitsDetails);
        parcel.writeString(this.termsAndConditions);
        parcel.writeInt(this.validityPeriodInDays);
    }

    /**
     * Builds instances from a Parcel for the CREATOR field and makes typed arrays for it.
     */
    public static final class VoucherBundleCreator implements Parcelable.Creator
    {
        // Reads the fields back in the order writeToParcel writes them
        public final Object createFromParcel(final Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // listed here; a string that comes back null makes the constructor throw.
            return new VoucherBundle(in.readString(), in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        /**
         * Returns an array of n null slots typed as VoucherBundle[], not Object[].
         */
        public final Object[] newArray(final int n) {
            return new VoucherBundle[n];
        }
    }
}
