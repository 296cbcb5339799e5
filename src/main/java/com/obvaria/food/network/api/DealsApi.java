package com.obvaria.food.network.api;

import com.obvaria.food.network.response.DealResponse;

import app.core.Observable3;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DealsApi {
    /**
     * Both ids are sent as query parameters.
     */
    @GET("gofood/v1/deals")
    Observable3<DealResponse> getDeals(@Query("merchant_id") String merchantId, @Query("brand_id") String brandId);
}
