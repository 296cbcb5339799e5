/*
 * Holds optional analytics about how an order came about: a search id, a discovery source and its
 * details. It is sent under the OrderRequest analytics key and is also Parcelable. All three
 * fields are nullable strings, so the no-argument constructor gives an instance with every field
 * null. The three strings are parceled in declaration order, and the creator reads them back in
 * that same order. OrderRequest writes its own presence flag before calling this class's
 * writeToParcel.
 */
package com.obvaria.food.network.request;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class OrderRequestAnalytics implements Parcelable {
    @SerializedName("searchId")
    private final String searchId;
    @SerializedName("discoverySource")
    private final String discoverySource;
    @SerializedName("discoverySourceDetails")
    private final String discoverySourceDetails;
    public static final Creator CREATOR = new OrderRequestAnalyticsCreator();

    public static final class OrderRequestAnalyticsCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates the three readString calls left to right, so they fill searchId,
            // discoverySource and discoverySourceDetails in writer order. readString returns null
            // for a null that was written.
            return new OrderRequestAnalytics(in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new OrderRequestAnalytics[size];
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public OrderRequestAnalytics(String searchId, String discoverySource, String discoverySourceDetails) {
        this.searchId = searchId;
        this.discoverySource = discoverySource;
        this.discoverySourceDetails = discoverySourceDetails;
    }

    public OrderRequestAnalytics() {
        // Yields the all-null instance, which equals every other all-null instance and hashes to
        // 0.
        this(null, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderRequestAnalytics)) {
            return false;
        }
        OrderRequestAnalytics orderRequestAnalytics = (OrderRequestAnalytics) other;
        return Intrinsics.areEqual(this.searchId, orderRequestAnalytics.searchId) && Intrinsics.areEqual(this.discoverySource, orderRequestAnalytics.discoverySource) && Intrinsics.areEqual(this.discoverySourceDetails, orderRequestAnalytics.discoverySourceDetails);
    }

    @Override
    public final int hashCode() {
        String searchId = this.searchId;
        // Combines the fields in declaration order with multiplier 31, so searchId ends up
        // multiplied by 961 and a null field adds 0.
        int partialHash = ((searchId != null ? searchId.hashCode() : 0) * 31) + (this.discoverySource != null ? this.discoverySource.hashCode() : 0);
        String discoverySourceDetails = this.discoverySourceDetails;
        return (partialHash * 31) + (discoverySourceDetails != null ? discoverySourceDetails.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderRequestAnalytics(searchId=");
        sb.append(this.searchId);
        sb.append(", discoverySource=");
        sb.append(this.discoverySource);
        sb.append(", discoverySourceDetails=");
        sb.append(this.discoverySourceDetails);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Must stay in the same order as the three readString calls in createFromParcel, or fields
        // would come back swapped.
        parcel.writeString(this.searchId);
        parcel.writeString(this.discoverySource);
        parcel.writeString(this.discoverySourceDetails);
    }
}
