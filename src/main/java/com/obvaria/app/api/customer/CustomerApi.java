/*
 * Retrofit declaration of the customer account calls, each returning an rx Observable of its typed
 * reply. The calls cover profile fetch, device token update, locale change, SMS and email
 * verification, logout, active session listing and phone OTP verification. Retrofit resolves a
 * path with a leading slash from the base URL's host root, and a relative path against the base
 * URL's own path.
 */
package com.obvaria.app.api.customer;

import rx.Observable;

import com.obvaria.app.api.session.ActiveSessionsResponse;


import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CustomerApi {

  @GET("gojek/v2/customer")
  Observable<CustomerProfileResponse> getCustomerProfile();

  @PUT("v4/customers/device")
  Observable<GcmTokenResponse> updateToken(
      @Body GcmTokenRequest body
  );

  /**
   * The same LanguagePreference type is both sent and returned.
   */
  @PATCH("/v3/customers/locale")
  Observable<LanguagePreference> changeLanguage(
      @Body LanguagePreference body
  );

  @POST("gojek/v2/customer/verificationUpdateProfile")
  Observable<SmsCodeVerifyResponse> verifySmsCode(
      @Body SmsCodeVerifyRequest request
  );

  @POST("/gojek/v2/verify_email")
  Observable<VerifyEmailResponse> verifyEmail();

  @DELETE("/v3/auth/token")
  Observable<LogoutResponse> logout();

  @GET("v1/active_sessions")
  Observable<ActiveSessionsResponse> getActiveSessions();

  @POST("/v5/customers/phone/verify")
  Observable<CustomerVerificationResponse> verifyCustomerPhone(
      @Body CustomerVerificationRequest request
  );

}
