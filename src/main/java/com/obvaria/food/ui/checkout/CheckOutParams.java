/*
 * Parcelable set of the values a checkout screen is opened with: source, discovery, optional
 * deep-link parameters, location, an auto-review flag and reorder status. Instances are immutable
 * value objects whose equality covers all six fields. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in the same order, since a Parcel is read
 * back by position. A mask constructor fills in defaults, and discovery falls back to
 * Discovery.EMPTY.
 */
package com.obvaria.food.ui.checkout;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.model.Discovery;

@SuppressLint({"ParcelCreator"})
public final class CheckOutParams implements Parcelable {
    // The platform uses this static CREATOR to rebuild instances from a Parcel.
    public static final Creator CREATOR = new ParcelCreator();
    public final Discovery discovery;
    public final DeepLinkParams deepLinkParams;
    public final boolean autoReview;
    public final String reorderStatus;
    // Private, unlike the other fields, yet still written to and read from the parcel and included
    // in equality.
    private final String location;
    public final String source;

    // Bit 1 is source, 2 discovery, 4 deepLinkParams, 8 location, 16 autoReview and 32
    // reorderStatus; a set bit ignores the value passed in. Mask 5 gives a null source and null
    // deepLinkParams while keeping the other four.
    public CheckOutParams(String source, Discovery discovery2, DeepLinkParams deepLinkParams2, String location, boolean autoReview, String reorderStatus, int i) {
        // Each bit of the mask replaces the matching argument with its default
        this((i & 1) != 0 ? null : source, (i & 2) != 0 ? Discovery.EMPTY : discovery2, (i & 4) != 0 ? null : deepLinkParams2,
                (i & 8) != 0 ? null : location, (i & 16) != 0 ? false : autoReview, (i & 32) == 0 ? reorderStatus : null);
    }

    public CheckOutParams() {
        // Mask 63 sets all six bits, so the null discovery passed here becomes Discovery.EMPTY and
        // passes the null check.
        this(null, null, null, null, false, null, 63);
    }

    public CheckOutParams(String source, Discovery discovery2, DeepLinkParams deepLinkParams2, String location, boolean autoReview, String reorderStatus) {
        // Discovery is the only field that may not be null, and the parcel format relies on this
        // by writing it without a presence flag.
        Intrinsics.checkParameterIsNotNull(discovery2, "discovery");
        this.source = source;
        this.discovery = discovery2;
        this.deepLinkParams = deepLinkParams2;
        this.location = location;
        this.autoReview = autoReview;
        this.reorderStatus = reorderStatus;
    }

    // There are no special contents such as file descriptors, hence 0.
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (this != other) {
            if (!(other instanceof CheckOutParams)) {
                return false;
            }
            CheckOutParams checkOutParams = (CheckOutParams) other;
            if (!Intrinsics.areEqual(this.source, checkOutParams.source) || !Intrinsics.areEqual(this.discovery, checkOutParams.discovery) || !Intrinsics.areEqual(this.deepLinkParams, checkOutParams.deepLinkParams) || !Intrinsics.areEqual(this.location, checkOutParams.location) || this.autoReview != checkOutParams.autoReview || !Intrinsics.areEqual(this.reorderStatus, checkOutParams.reorderStatus)) {
                return false;
            }
        }
        equal = true;
        return equal;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        int i = 0;
        int hashCode = (source != null ? source.hashCode() : 0) * 31;
        Discovery discovery2 = this.discovery;
        int hashCode2 = (hashCode + (discovery2 != null ? discovery2.hashCode() : 0)) * 31;
        DeepLinkParams deepLinkParams2 = this.deepLinkParams;
        int hashCode3 = (hashCode2 + (deepLinkParams2 != null ? deepLinkParams2.hashCode() : 0)) * 31;
        String location = this.location;
        int hashCode4 = (hashCode3 + (location != null ? location.hashCode() : 0)) * 31;
        boolean autoReview = this.autoReview;
        if (autoReview) {
            autoReview = true;
        }
        int result = (hashCode4 + (autoReview ? 1 : 0)) * 31;
        String reorderStatus = this.reorderStatus;
        if (reorderStatus != null) {
            i = reorderStatus.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckOutParams(source=");
        sb.append(this.source);
        sb.append(", discovery=");
        sb.append(this.discovery);
        sb.append(", deepLinkParams=");
        sb.append(this.deepLinkParams);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", autoReview=");
        sb.append(this.autoReview);
        sb.append(", reorderStatus=");
        sb.append(this.reorderStatus);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.source);
        this.discovery.writeToParcel(parcel, 0);
        // deepLinkParams may be null, so a 1 or 0 flag comes before it; the reader checks that
        // flag before reading the object.
        if (this.deepLinkParams != null) {
            parcel.writeInt(1);
            this.deepLinkParams.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.location);
        parcel.writeInt(this.autoReview ? 1 : 0);
        parcel.writeString(this.reorderStatus);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String readString = parcel.readString();
            Discovery discovery = Discovery.CREATOR.createFromParcel(parcel);
            DeepLinkParams deepLinkParams = null;
            if (parcel.readInt() != 0) {
                deepLinkParams = (DeepLinkParams) DeepLinkParams.CREATOR.createFromParcel(parcel);
            }
            // Java evaluates arguments from left to right, so location, then autoReview, then
            // reorderStatus are read in the order they were written.
            return new CheckOutParams(readString, discovery, deepLinkParams, parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new CheckOutParams[i];
        }
    }
}
