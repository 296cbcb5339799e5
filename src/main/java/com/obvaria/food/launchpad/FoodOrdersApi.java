/*
 * Retrofit interface that fetches one booking by order number, placed in the URL path, as an
 * RxJava Single.
 */
package com.obvaria.food.launchpad;

import rx.Single;

import com.obvaria.food.network.response.BookingResponseV2;


import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FoodOrdersApi {
    @GET("gojek/v2/booking/findByOrderNo/{orderNo}")
    Single<BookingResponseV2> getBookingByOrderNo(@Path("orderNo") String orderNo);
}
