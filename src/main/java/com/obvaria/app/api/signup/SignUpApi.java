package com.obvaria.app.api.signup;

import rx.Observable;


import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpApi
{
    /**
     * Posts the request body to /v5/customers and wraps the SignUpResponse in Observable.
     */
    @POST("/v5/customers")
    Observable<SignUpResponse> signUp(@Body SignUpRequest signUpRequest);
}
