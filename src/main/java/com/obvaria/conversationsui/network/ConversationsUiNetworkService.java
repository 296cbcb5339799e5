/*
 * Declares the HTTP endpoints as RxJava Observables: canned messages by numeric service type and
 * booking details by order id, each bound into the URL path.
 */
package com.obvaria.conversationsui.network;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConversationsUiNetworkService {
    @GET("/v1/canned/messages/{service-type}")
    Observable<CannedMessagesResponse> getCannedMessages(@Path("service-type") int serviceType);

    @GET("/v1/booking/{order_id}")
    Observable<OrderDetailsResponse> getOrderDetails(@Path("order_id") String orderId);
}
