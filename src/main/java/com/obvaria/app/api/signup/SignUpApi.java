package com.obvaria.app.api.signup;

import app.core.WH;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpApi
{
    /**
     * Posts the request body to /v5/customers and wraps the SignUpResponse in WH.
     */
    @POST("/v5/customers")
    WH<SignUpResponse> signUp(@Body SignUpRequest signUpRequest);
}
