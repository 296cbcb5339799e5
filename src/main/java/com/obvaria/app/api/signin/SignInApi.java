/*
 * Retrofit endpoints for sign-in: start with a phone number or an email, verify the OTP, or ask
 * for a new one. Each POST sends its argument as a JSON body and emits the parsed response through
 * an RxJava Observable; the paths resolve against the Retrofit base URL.
 */
package com.obvaria.app.api.signin;

import rx.Observable;


import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignInApi {
    @POST("v4/customers/login_with_phone")
    Observable<SignInVerificationTrigerredResponse> signInWithPhoneNumber(@Body SignInWithPhoneRequest request);

    @POST("v3/customers/login_with_email")
    Observable<SignInVerificationTrigerredResponse> signInWithEmail(@Body SignInWithEmailRequest request);

    @POST("v4/customers/login/verify")
    Observable<SignInResponse> verifySignInOtp(@Body SignInRequest request);

    @POST("v2/otp/retry")
    Observable<LoginRetryResponse> loginRetry(@Body LoginRetryRequest request);
}
