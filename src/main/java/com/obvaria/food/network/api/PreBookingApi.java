package com.obvaria.food.network.api;

import com.obvaria.food.network.request.EstimateRequest;
import com.obvaria.food.network.request.OrderRequest;
import com.obvaria.food.network.response.OrderResponse;
import com.obvaria.food.network.response.PriceEstimateResponse;

import app.core.Observable3;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PreBookingApi {
    /**
     * Both calls send their request object as the JSON body via POST.
     */
    @POST("haggler/public/v3/estimate")
    Observable3<PriceEstimateResponse> estimatePrice(@Body EstimateRequest estimateRequest);

    @POST("waiter/v2/orders")
    Observable3<OrderResponse> makeBooking(@Body OrderRequest orderRequest);
}
