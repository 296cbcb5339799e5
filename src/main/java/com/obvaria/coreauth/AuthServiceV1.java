package com.obvaria.coreauth;

import com.obvaria.app.api.v1.CustomerVerificationRequestV1;
import com.obvaria.app.api.v1.CustomerVerificationResponseV1;
import com.obvaria.app.api.v1.DeviceImprintingRequestV1;
import com.obvaria.app.api.v1.DeviceImprintingSuccessResponseV1;
import com.obvaria.app.api.v1.EditProfileRequestV1;
import com.obvaria.app.api.v1.EditProfileResponseV1;
import com.obvaria.app.api.v1.EditProfileUsingGoPayPinResponseV1;
import com.obvaria.app.api.v1.FBLinkRequestV1;
import com.obvaria.app.api.v1.FBLinkResponseV1;
import com.obvaria.app.api.v1.FbConflictTokenV1;
import com.obvaria.app.api.v1.FbLoginRequestV1;
import com.obvaria.app.api.v1.FbLoginResponseV1;
import com.obvaria.app.api.v1.LanguagePreferenceV1;
import com.obvaria.app.api.v1.LoginRetryRequestV1;
import com.obvaria.app.api.v1.LoginRetryResponseV1;
import com.obvaria.app.api.v1.OtpSignInWithPhoneRequestV1;
import com.obvaria.app.api.v1.ResponseV1;
import com.obvaria.app.api.v1.SignInRequestV1;
import com.obvaria.app.api.v1.SignInResponseV1;
import com.obvaria.app.api.v1.SignInWithEmailRequestV1;
import com.obvaria.app.api.v1.SignUpRequestV1;
import com.obvaria.app.api.v1.SignUpResponseV1;
import com.obvaria.app.api.v1.SmsCodeVerifyRequestV1;
import com.obvaria.app.api.v1.SmsCodeVerifyResponseV1;
import com.obvaria.app.api.v1.VerifyEmailResponseV1;

import app.core.Observable3;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AuthServiceV1 {
    /**
     * Leading "/" makes Retrofit resolve this path from the host root, dropping any path in the
     * base URL. Wrapping in Response exposes the HTTP status and error body instead of failing on
     * non-2xx codes.
     */
    @PATCH("/v4/customers")
    Observable3<Response<EditProfileResponseV1>> editProfile(
            @Body EditProfileRequestV1 editProfileRequestV1,
            @Header("pin") String pin
    );

    /**
     * Same endpoint and method as editProfile; only the type the response body is parsed into
     * differs. A null pin makes Retrofit omit the header.
     */
    @PATCH("/v4/customers")
    Observable3<Response<EditProfileUsingGoPayPinResponseV1>> editProfileUsingGoPayPin(
            @Body EditProfileRequestV1 editProfileRequestV1,
            @Header("pin") String pin
    );

    @PATCH("/v3/customers/locale")
    Observable3<LanguagePreferenceV1> changeLanguage(@Body LanguagePreferenceV1 languagePreferenceV1);

    /**
     * No leading "/", so this path is resolved relative to the base URL's path, unlike the rooted
     * ones.
     */
    @POST("v3/customers/token")
    Observable3<SignInResponseV1> loginWithoutPassword(@Body SignInRequestV1 signInRequestV1);

    @PUT("/v3/customers/device/verify")
    Observable3<DeviceImprintingSuccessResponseV1> imprintDevice(@Body DeviceImprintingRequestV1 deviceImprintingRequestV1);

    /**
     * No body; the request relies only on the client's own headers.
     */
    @DELETE("/v3/auth/token")
    Observable3<ResponseV1> logout();

    @POST("v4/customers/token")
    Observable3<FbLoginResponseV1> doFbLoginV2(@Body FbLoginRequestV1 fbLoginRequest);

    @POST("/gojek/v2/customers/link_with_facebook")
    Observable3<Response<Void>> linkWithFb(@Body FbConflictTokenV1 fbConflictTokenV1);

    /**
     * Body is parsed as an untyped Object, so callers must inspect its shape themselves.
     */
    @POST("v3/customers/login_with_email")
    Observable3<Object> signInWithEmail(@Body SignInWithEmailRequestV1 signInWithEmailRequestV1);

    @POST("/v3/customers/phone/verify")
    Observable3<CustomerVerificationResponseV1> verifyCustomer(@Body CustomerVerificationRequestV1 customerVerificationRequest);

    @POST("/v4/customer/verificationUpdateProfile")
    Observable3<SmsCodeVerifyResponseV1> verifySmsCode(@Body SmsCodeVerifyRequestV1 smsCodeVerifyRequestV1, @Header("GPToken") String gpToken);

    @POST("/gojek/v2/verify_email")
    Observable3<VerifyEmailResponseV1> verifyEmail();

    @POST("/v4/customers")
    Observable3<SignUpResponseV1> signUpWithoutPassword(@Body SignUpRequestV1 signUpRequestV1);

    @POST("v3/customers/login_with_phone")
    Observable3<Object> signInWithPhoneNumber(@Body OtpSignInWithPhoneRequestV1 requestV1);

    @POST("v4/customers/facebook_connect")
    Observable3<FBLinkResponseV1> facebookConnect(@Body FBLinkRequestV1 regFBRequestV1);

    @POST("/v3/customers/login_retry")
    Observable3<LoginRetryResponseV1> loginRetry(@Body LoginRetryRequestV1 loginRetryRequestV1);
}
