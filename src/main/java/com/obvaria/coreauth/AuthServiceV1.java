/*
 * Declares the Retrofit HTTP contract for customer account flows: profile edits, locale change,
 * passwordless, phone and email sign-in, sign-up, social login and linking, device, phone, SMS and
 * email verification, login retry and logout. Retrofit generates the implementation, and each call
 * returns an RxJava 1 Observable that sends the request when subscribed. Paths with a leading
 * slash resolve against the host root and ignore any path in the base URL. Paths without one
 * resolve relative to the base URL's path.
 */
package com.obvaria.coreauth;

import com.obvaria.app.api.signup.SignUpResponse;

import com.obvaria.app.api.signup.SignUpRequest;

import com.obvaria.app.api.signin.SignInWithEmailRequest;

import com.obvaria.app.api.signin.SignInResponse;

import com.obvaria.app.api.signin.SignInRequest;

import com.obvaria.app.api.customer.LogoutResponse;

import com.obvaria.app.api.signin.SignInWithPhoneRequest;

import com.obvaria.app.api.signin.LoginRetryResponse;

import com.obvaria.app.api.signin.LoginRetryRequest;

import com.obvaria.app.api.customer.LanguagePreference;

import com.obvaria.app.api.fbconnect.FbLoginResponse;

import com.obvaria.app.api.fbconnect.FbLoginRequest;

import com.obvaria.app.api.fbconnect.FBLinkRequestLegacy;

import com.obvaria.app.api.fbconnect.FBLinkResponse;

import com.obvaria.app.api.fbconnect.FBLinkRequest;

import com.obvaria.app.api.customer.EditProfileResponse;

import com.obvaria.app.api.customer.EditProfileRequest;

import com.obvaria.app.api.fbconnect.DeviceImprintingResponse;

import com.obvaria.app.api.fbconnect.DeviceImprintingRequest;

import com.obvaria.app.api.customer.CustomerVerificationResponse;

import com.obvaria.app.api.customer.CustomerVerificationRequest;

import rx.Observable;

import com.obvaria.app.api.v1.EditProfileUsingGoPayPinResponseV1;
import com.obvaria.app.api.v1.SmsCodeVerifyRequestV1;
import com.obvaria.app.api.v1.SmsCodeVerifyResponseV1;
import com.obvaria.app.api.v1.VerifyEmailResponseV1;


import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AuthServiceV1 {
    /**
     * Returns the raw Response so callers can read the status and headers. With the RxJava
     * adapter, a non-2xx reply arrives as a Response rather than as an error. A null pin leaves
     * the header out.
     */
    @PATCH("/v4/customers")
    Observable<Response<EditProfileResponse>> editProfile(
            @Body EditProfileRequest editProfileRequestV1,
            @Header("pin") String pin
    );

    /**
     * Same PATCH endpoint and arguments as editProfile, with only the decoded response type
     * differing, so both must change together if the endpoint changes.
     */
    @PATCH("/v4/customers")
    Observable<Response<EditProfileUsingGoPayPinResponseV1>> editProfileUsingGoPayPin(
            @Body EditProfileRequest editProfileRequestV1,
            @Header("pin") String pin
    );

    @PATCH("/v3/customers/locale")
    Observable<LanguagePreference> changeLanguage(@Body LanguagePreference languagePreferenceV1);

    @POST("v3/customers/token")
    Observable<SignInResponse> loginWithoutPassword(@Body SignInRequest signInRequestV1);

    @PUT("/v3/customers/device/verify")
    Observable<DeviceImprintingResponse> imprintDevice(@Body DeviceImprintingRequest deviceImprintingRequestV1);

    @DELETE("/v3/auth/token")
    Observable<LogoutResponse> logout();

    @POST("v4/customers/token")
    Observable<FbLoginResponse> doFbLoginV2(@Body FbLoginRequest fbLoginRequest);

    /**
     * Response<Void> discards the body, so callers can rely only on the status code and headers.
     */
    @POST("/gojek/v2/customers/link_with_facebook")
    Observable<Response<Void>> linkWithFb(@Body FBLinkRequestLegacy fbConflictTokenV1);

    /**
     * Declared with Object rather than a typed model, so callers must inspect or convert the
     * decoded body themselves.
     */
    @POST("v3/customers/login_with_email")
    Observable<Object> signInWithEmail(@Body SignInWithEmailRequest signInWithEmailRequestV1);

    @POST("/v3/customers/phone/verify")
    Observable<CustomerVerificationResponse> verifyCustomer(@Body CustomerVerificationRequest customerVerificationRequest);

    /**
     * The only call that carries a GPToken header. A null token leaves that header out.
     */
    @POST("/v4/customer/verificationUpdateProfile")
    Observable<SmsCodeVerifyResponseV1> verifySmsCode(@Body SmsCodeVerifyRequestV1 smsCodeVerifyRequestV1, @Header("GPToken") String gpToken);

    @POST("/gojek/v2/verify_email")
    Observable<VerifyEmailResponseV1> verifyEmail();

    @POST("/v4/customers")
    Observable<SignUpResponse> signUpWithoutPassword(@Body SignUpRequest signUpRequestV1);

    /**
     * Untyped like signInWithEmail, so the same handling of the body applies.
     */
    @POST("v3/customers/login_with_phone")
    Observable<Object> signInWithPhoneNumber(@Body SignInWithPhoneRequest requestV1);

    @POST("v4/customers/facebook_connect")
    Observable<FBLinkResponse> facebookConnect(@Body FBLinkRequest regFBRequestV1);

    @POST("/v3/customers/login_retry")
    Observable<LoginRetryResponse> loginRetry(@Body LoginRetryRequest loginRetryRequestV1);
}
