/*
 * Retrofit interface for the two pre-order steps. One posts an EstimateRequest to get a price
 * estimate, and the other posts an OrderRequest to place the booking; each request object is sent
 * as the body.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import com.obvaria.food.network.request.EstimateRequest;
import com.obvaria.food.network.request.OrderRequest;
import com.obvaria.food.network.response.OrderResponse;
import com.obvaria.food.network.response.PriceEstimateResponse;


import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PreBookingApi {
    @POST("haggler/public/v3/estimate")
    Observable<PriceEstimateResponse> estimatePrice(@Body EstimateRequest estimateRequest);

    @POST("waiter/v2/orders")
    Observable<OrderResponse> makeBooking(@Body OrderRequest orderRequest);
}
