/*
 * Retrofit interface to read the current subscription and to purchase one by id, both mapped to
 * SubscriptionResponse.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import com.obvaria.food.network.request.SubscriptionPurchaseRequest;
import com.obvaria.food.network.response.SubscriptionResponse;


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SubscriptionApi {

    @GET("api/v1/subscription")
    Observable<SubscriptionResponse> getSubscription();

    /**
     * subscriptionId is inserted as a path segment, which Retrofit URL-encodes, and the purchase
     * request is posted as the body.
     */
    @POST("api/v1/subscription/{subscriptionId}/purchase")
    Observable<SubscriptionResponse> purchaseSubscription(
            @Path(value = "subscriptionId") String subscriptionId,
            @Body SubscriptionPurchaseRequest subscriptionPurchaseRequest);
}
