/*
 * Retrofit interface that loads the food filters for an order type, sent as the type query
 * parameter.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import com.obvaria.food.network.response.FoodFilterResponse;


import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FilterApi {
    @GET("gofood/consumer/v1/filters")
    Observable<FoodFilterResponse> getFilter(@Query("type") String orderType);
}
