/*
 * Parcelable holder for five nullable deep-link strings: source detail, URL and three ad fields.
 * Value equality, hashing and toString all cover the same five fields in one fixed order.
 * writeToParcel and ParcelFactory.createFromParcel must agree on that order, because a Parcel is
 * read back positionally with no field names.
 */
package com.obvaria.food.deeplink;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"ParcelCreator"})
public final class DeepLinkParams implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelFactory();
    public String adsCampaign;
    public String adsGroup;
    public String adsSet;
    public String sourceDetail;
    public String url;

    // The byte argument only makes this signature distinct from the public no-arg constructor; it
    // delegates with all five fields null.
    private DeepLinkParams(byte b) {
        this((String) null, (String) null, (String) null, (String) null, (String) null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeepLinkParams) {
                DeepLinkParams deepLinkParams = (DeepLinkParams) obj;
                // Intrinsics.areEqual compares null-safely, so two instances whose matching fields
                // are both null count as equal.
                if (!Intrinsics.areEqual(this.sourceDetail, deepLinkParams.sourceDetail) || !Intrinsics.areEqual(this.url, deepLinkParams.url) || !Intrinsics.areEqual(this.adsCampaign, deepLinkParams.adsCampaign) || !Intrinsics.areEqual(this.adsSet, deepLinkParams.adsSet) || !Intrinsics.areEqual(this.adsGroup, deepLinkParams.adsGroup)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String sourceDetail = this.sourceDetail;
        int i = 0;
        // Standard 31-multiplier fold with null as 0, e.g. only sourceDetail set with hash 1 gives
        // 1*31*31*31*31 = 923521, while all fields null gives 0.
        int hashCode = (sourceDetail != null ? sourceDetail.hashCode() : 0) * 31;
        String url = this.url;
        int hashCode2 = (hashCode + (url != null ? url.hashCode() : 0)) * 31;
        String adsCampaign = this.adsCampaign;
        int hashCode3 = (hashCode2 + (adsCampaign != null ? adsCampaign.hashCode() : 0)) * 31;
        String adsSet = this.adsSet;
        int hashCode4 = (hashCode3 + (adsSet != null ? adsSet.hashCode() : 0)) * 31;
        String adsGroup = this.adsGroup;
        if (adsGroup != null) {
            i = adsGroup.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        return "DeepLinkParams(sourceDetail=" + this.sourceDetail + ", url=" + this.url + ", adsCampaign=" + this.adsCampaign + ", adsSet=" + this.adsSet + ", adsGroup=" + this.adsGroup + ")";
    }

    // Yields an instance with every field null.
    public DeepLinkParams() {
        this((byte) 0);
    }

    public DeepLinkParams(String sourceDetail, String url, String adsCampaign, String adsSet, String adsGroup) {
        this.sourceDetail = sourceDetail;
        this.url = url;
        this.adsCampaign = adsCampaign;
        this.adsSet = adsSet;
        this.adsGroup = adsGroup;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Write order must match the constructor argument order used in createFromParcel; swapping
        // any two lines here silently swaps those fields after unparcelling.
        parcel.writeString(this.sourceDetail);
        parcel.writeString(this.url);
        parcel.writeString(this.adsCampaign);
        parcel.writeString(this.adsSet);
        parcel.writeString(this.adsGroup);
    }

    public static final class ParcelFactory implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so each readString lands in the constructor
            // parameter written at the same position.
            return new DeepLinkParams(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new DeepLinkParams[i];
        }
    }
}
