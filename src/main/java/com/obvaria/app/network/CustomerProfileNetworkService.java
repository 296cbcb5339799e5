package com.obvaria.app.network;

import rx.Observable;

import com.obvaria.app.profile.CustomerResponse;
import com.obvaria.app.profile.GoPayBalanceResponse;


import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit endpoints, each returning one Observable per call; paths are relative to the base URL
 * the Retrofit instance is built with.
 */
public interface CustomerProfileNetworkService {
    @GET("wallet/profile")
    Observable<GoPayBalanceResponse> getCustomerBalance();

    @GET("main/v2/customer/{customerId}")
    Observable<CustomerResponse> getCustomerProfile(@Path("customerId") String customerId);
}
