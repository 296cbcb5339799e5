package com.obvaria.app.network;

import com.obvaria.app.profile.CustomerResponse;
import com.obvaria.app.profile.GoPayBalanceResponse;

import app.core.Observable3;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit endpoints, each returning one Observable3 per call; paths are relative to the base URL
 * the Retrofit instance is built with.
 */
public interface CustomerProfileNetworkService {
    @GET("wallet/profile")
    Observable3<GoPayBalanceResponse> getCustomerBalance();

    @GET("main/v2/customer/{customerId}")
    Observable3<CustomerResponse> getCustomerProfile(@Path("customerId") String customerId);
}
