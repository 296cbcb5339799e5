/*
 * Top-level subscription reply that wraps SubscriptionDataResponse under the JSON "data" key. The
 * no-argument constructor chains down to create non-null default data.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionResponse {
    @SerializedName("data")
    public final SubscriptionDataResponse data;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SubscriptionResponse) && Intrinsics.areEqual(this.data, ((SubscriptionResponse) other).data);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SubscriptionDataResponse data = this.data;
        // With a null data field the hash is 0; otherwise it equals the data's own hash.
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "SubscriptionResponse(data=" + this.data + ")";
    }

    private SubscriptionResponse(SubscriptionDataResponse data) {
        this.data = data;
    }

    private SubscriptionResponse(byte b) {
        // The default chains to SubscriptionDataResponse's byte constructor, giving a default
        // purchased subscription and an empty available list.
        this(new SubscriptionDataResponse((byte) 0));
    }

    public SubscriptionResponse() {
        this((byte) 0);
    }
}
