package com.obvaria.food.launchpad;

import com.obvaria.food.network.response.BookingResponseV2;

import app.core.Single2;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FoodOrdersApi {
    /**
     * Order number becomes a path segment, so it goes into the URL as part of the path, not as a
     * query parameter.
     */
    @GET("gojek/v2/booking/findByOrderNo/{orderNo}")
    Single2<BookingResponseV2> getBookingByOrderNo(@Path("orderNo") String orderNo);
}
