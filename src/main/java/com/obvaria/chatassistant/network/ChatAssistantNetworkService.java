/*
 * Retrofit interface with one call that posts a FullfillmentRequest as the request body to the
 * resolve endpoint and emits the reply through an RxJava Observable.
 */
package com.obvaria.chatassistant.network;

import com.obvaria.chatassistant.model.FullfillmentMessageResponse;
import com.obvaria.chatassistant.model.FullfillmentRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatAssistantNetworkService {
    @POST("chatassistant/v1/resolve")
    Observable<FullfillmentMessageResponse> getFullfillmentMessage(@Body FullfillmentRequest fullfillmentRequest);
}
