/*
 * Retrofit interface that posts a wrapped ticket request and emits the raw response body.
 */
package com.obvaria.help;


import rx.Observable;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WelrolixNetworkService {

    @POST("zendesk/welrolix/v1/tickets")
    Observable<ResponseBody> createZendeskTicket(@Body ZendeskBaseRequest zendeskBaseRequest);
}
