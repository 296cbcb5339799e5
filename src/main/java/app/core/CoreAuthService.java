/*
 * Declares the authentication and session operations in three styles. Most network operations
 * return an Observable that the caller subscribes to. The profile-edit and SMS-verification calls
 * instead take Kotlin success and error handlers and return the Subscription that runs them. Token
 * refresh, credential storage and the session queries are synchronous and act on shared session
 * state reached through getSessionCache and getPreferences. Session2 is an immutable snapshot of
 * one access token and its timestamps.
 */
package app.core;

import com.obvaria.app.api.customer.EditProfileResponse;

import com.obvaria.app.api.customer.EditProfileRequest;

import com.obvaria.app.api.customer.CustomerProfileResponse;
import com.obvaria.app.api.customer.CustomerVerificationResponse;
import com.obvaria.app.api.customer.GcmTokenResponse;
import com.obvaria.app.api.customer.LanguagePreference;
import com.obvaria.app.api.customer.LogoutResponse;
import com.obvaria.app.api.customer.VerifyEmailResponse;
import com.obvaria.app.api.fbconnect.DeviceImprintingResponse;
import com.obvaria.app.api.fbconnect.FBLinkResponse;
import com.obvaria.app.api.fbconnect.FbLoginResponse;
import com.obvaria.app.api.refresh.RefreshTokenResponse;
import com.obvaria.app.api.session.ActiveSessionsResponse;
import com.obvaria.app.api.signin.LoginRetryResponse;
import com.obvaria.app.api.signin.SignInResponse;
import com.obvaria.app.api.signin.SignInVerificationTrigerredResponse;
import com.obvaria.app.api.signup.SignUpResponse;
import com.obvaria.app.api.v1.EditProfileUsingGoPayPinResponseV1;
import com.obvaria.app.api.v1.SmsCodeVerifyRequestV1;
import com.obvaria.app.api.v1.SmsCodeVerifyResponseV1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

public interface CoreAuthService {
    Observable<ActiveSessionsResponse> fetchActiveSessions();

    Observable<DeviceImprintingResponse> imprintDevice(String oauthToken, String gcmId);

    /**
     * Results go to the handlers, not to a returned stream. The returned Subscription lets the
     * caller unsubscribe, and the success handler receives the response plus a String.
     */
    Subscription editProfile(
            EditProfileRequest params,
            String token,
            Function2<? super EditProfileResponse, ? super String, Unit> successHandler,
            Function1<? super Throwable, Unit> errorHandler);

    Subscription verifySmsCode(
            SmsCodeVerifyRequestV1 params,
            String oauthToken,
            Function1<? super SmsCodeVerifyResponseV1, Unit> successHandler,
            Function1<? super Throwable, Unit> errorHandler);

    Subscription editProfileWithGoPayPin(
            EditProfileRequest params,
            String oauthToken,
            Function2<? super EditProfileUsingGoPayPinResponseV1, ? super String, Unit> successHandler,
            Function1<? super Throwable, Unit> errorHandler);

    Observable<LanguagePreference> updateLanguage(String language);

    Observable<VerifyEmailResponse> checkEmailVerification();

    /**
     * Returns a finished Response rather than a stream, so the calling thread waits until the
     * request completes. Check isSuccessful before reading the body.
     */
    Response<RefreshTokenResponse> refreshToken();

    void invalidateToken(String token);

    /**
     * The expiry duration arrives as a String, not a number.
     */
    void storeCredentials(
            String oauthToken, String tokenExpiryDuration, String fullFlowSecret);


    Observable<CustomerVerificationResponse> verifyCustomer(
            String name, String email, String phone, String gender);

    Observable<Object> verifyPin(String pin, String token);

    Observable<LoginRetryResponse> retryLogin(String fullFlowSecret);

    Observable<SignInResponse> signIn(
            String countryCode, String phone, String pin, String salt, String model, String deviceId);

    Observable<SignInVerificationTrigerredResponse> triggerSignInVerification(String str);

    Observable<SignUpResponse> signUp(
            String firstName, String lastName, String phoneNumber, String deviceId);

    Observable<CustomerProfileResponse> fetchCustomerProfile();

    Observable<LogoutResponse> logout();

    Observable<FbLoginResponse> loginWithFacebook(String id);

    Observable<FBLinkResponse> linkFacebook(String id);

    /**
     * These synchronous accessors read or set session state directly, without a network call.
     */
    boolean isSessionValid();

    boolean isRemembered();

    void setLoggedIn(boolean status);

    String getAccessToken();

    Observable<GcmTokenResponse> registerGcmToken(String token);

    SessionCache getSessionCache();

    AuthConfig getPreferences();

    /**
     * The constructor rejects only a null expiryDate, so accessToken may be null, and the order of
     * the three timestamps is not checked.
     */
    final class Session2 {
        public final String  accessToken;
        public final long    expiresAt;
        public final String  expiryDate;
        public final long    issuedAt;
        public final long    refreshAt;

        /**
         * The parameters come as issuedAt, refreshAt, expiresAt, which is not the field order. All
         * three are long, so swapped arguments still compile.
         */
        public Session2(String accessToken, long issuedAt, long refreshAt, long expiresAt, String expiryDate) {
            Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
            this.accessToken = accessToken;
            this.issuedAt = issuedAt;
            this.refreshAt = refreshAt;
            this.expiresAt = expiresAt;
            this.expiryDate = expiryDate;
        }
    }
}
