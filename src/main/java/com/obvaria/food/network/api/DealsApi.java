/*
 * Retrofit interface that fetches deals filtered by merchant and brand id; Retrofit omits a query
 * parameter whose argument is null.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import com.obvaria.food.network.response.DealResponse;


import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DealsApi {
    @GET("gofood/v1/deals")
    Observable<DealResponse> getDeals(@Query("merchant_id") String merchantId, @Query("brand_id") String brandId);
}
