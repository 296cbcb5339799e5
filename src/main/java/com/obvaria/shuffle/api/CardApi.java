/*
 * Retrofit GET for a channel's cards, sending location and timezone as headers, returning an
 * RxJava Observable.
 */
package com.obvaria.shuffle.api;


import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface CardApi {
    @GET("v2/customer/cards/{channel}")
    Observable<CardBaseResponse> getCardsV2(@Header("X-Location") String location, @Header("X-UserTimezone") String timezone, @Path("channel") String channel);
}
