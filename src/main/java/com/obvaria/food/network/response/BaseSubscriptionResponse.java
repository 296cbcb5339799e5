/*
 * Non-final base class holding the subscription id, title, description and effective price that
 * subscription replies share; it declares no equals or hashCode of its own.
 */
package com.obvaria.food.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseSubscriptionResponse {

    @SerializedName(value = "subscription_id")
    public final String subscriptionId;

    @SerializedName(value = "title")
    public final String title;

    @SerializedName(value = "description")
    public final String description;

    @SerializedName(value = "effective_selling_price")
    public final Double effectiveSellingPrice;

    /**
     * Ignores the marker byte and delegates to the no-argument constructor.
     */
    public BaseSubscriptionResponse(final byte marker) {
        this();
    }

    /**
     * Every field starts null until Gson fills the keys that are present.
     */
    public BaseSubscriptionResponse() {
        this.subscriptionId = null;
        this.title = null;
        this.description = null;
        this.effectiveSellingPrice = null;
    }
}
