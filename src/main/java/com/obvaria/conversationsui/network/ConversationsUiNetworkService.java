package com.obvaria.conversationsui.network;

import app.ApiObservable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConversationsUiNetworkService {
    @GET("/v1/canned/messages/{service-type}")
    ApiObservable<CannedMessagesResponse> getCannedMessages(@Path("service-type") int serviceType);

    @GET("/v1/booking/{order_id}")
    ApiObservable<OrderDetailsResponse> getOrderDetails(@Path("order_id") String orderId);
}
