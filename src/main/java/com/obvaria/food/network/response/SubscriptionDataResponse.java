/*
 * Subscription data read from JSON: the purchased subscription and the list of available ones. The
 * default constructor fills in a default PurchasedSubscriptionResponse and an empty list, so
 * absent keys read through it are not null. equals, hashCode and toString compare and print both
 * fields in the same order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class SubscriptionDataResponse {
    @SerializedName("purchased_subscription")
    public final PurchasedSubscriptionResponse purchasedSubscription;
    @SerializedName("available_subscription")
    public final List<AvailableSubscriptionResponse> availableSubscriptions;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return ((other instanceof SubscriptionDataResponse) && Intrinsics.areEqual(this.purchasedSubscription, ((SubscriptionDataResponse) other).purchasedSubscription) && Intrinsics.areEqual(this.availableSubscriptions, ((SubscriptionDataResponse) other).availableSubscriptions));
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PurchasedSubscriptionResponse purchasedSubscription = this.purchasedSubscription;
        // The hash is the purchased hash times 31 plus the list hash, with either one counted as 0
        // when null.
        int availableHash = 0;
        int result = (purchasedSubscription != null ? purchasedSubscription.hashCode() : 0) * 31;
        List<AvailableSubscriptionResponse> availableSubscriptions = this.availableSubscriptions;
        if (availableSubscriptions != null) {
            availableHash = availableSubscriptions.hashCode();
        }
        return result + availableHash;
    }

    @Override
    public final String toString() {
        return "SubscriptionDataResponse(purchasedSubscription=" + this.purchasedSubscription + ", availableSubscriptions=" + this.availableSubscriptions + ")";
    }

    private SubscriptionDataResponse(PurchasedSubscriptionResponse purchasedSubscription, List<AvailableSubscriptionResponse> availableSubscriptions) {
        // Unlike the other response constructors, this one checks neither argument for null.
        this.purchasedSubscription = purchasedSubscription;
        this.availableSubscriptions = availableSubscriptions;
    }

    public SubscriptionDataResponse(byte b) {
        // The default list is Kotlin's shared immutable EmptyList, so callers must not add to
        // availableSubscriptions on a default instance. The purchased value comes from that
        // class's own byte constructor.
        this(new PurchasedSubscriptionResponse((byte) 0), EmptyList.INSTANCE);
    }

    public SubscriptionDataResponse() {
        this((byte) 0);
    }
}
