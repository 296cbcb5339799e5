package com.obvaria.food.network.api;

import com.obvaria.food.network.response.FoodFilterResponse;

import app.core.Observable3;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FilterApi {
    @GET("gofood/consumer/v1/filters")
    Observable3<FoodFilterResponse> getFilter(@Query("type") String orderType);
}
