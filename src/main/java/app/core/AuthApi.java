/*
 * Declares the remote authentication and customer endpoints as one method each. Each method takes
 * an optional request body and returns an RxJava Observable of the typed response. Token refresh
 * is the one exception: it returns a Retrofit Call that the caller runs itself. The interface
 * holds no state, and its methods need no particular call order.
 */
package app.core;

import com.obvaria.app.api.customer.CustomerProfileResponse;
import com.obvaria.app.api.customer.CustomerVerificationRequest;
import com.obvaria.app.api.customer.CustomerVerificationResponse;
import com.obvaria.app.api.customer.GcmTokenRequest;
import com.obvaria.app.api.customer.GcmTokenResponse;
import com.obvaria.app.api.customer.LanguagePreference;
import com.obvaria.app.api.customer.LogoutResponse;
import com.obvaria.app.api.customer.VerifyEmailResponse;
import com.obvaria.app.api.fbconnect.DeviceImprintingRequest;
import com.obvaria.app.api.fbconnect.DeviceImprintingResponse;
import com.obvaria.app.api.fbconnect.FBLinkRequest;
import com.obvaria.app.api.fbconnect.FBLinkRequestLegacy;
import com.obvaria.app.api.fbconnect.FBLinkResponse;
import com.obvaria.app.api.fbconnect.FbLoginRequest;
import com.obvaria.app.api.fbconnect.FbLoginResponse;
import com.obvaria.app.api.refresh.RefreshTokenRequest;
import com.obvaria.app.api.refresh.RefreshTokenResponse;
import com.obvaria.app.api.session.ActiveSessionsResponse;
import com.obvaria.app.api.signin.LoginRetryRequest;
import com.obvaria.app.api.signin.LoginRetryResponse;
import com.obvaria.app.api.signin.SignInRequest;
import com.obvaria.app.api.signin.SignInResponse;
import com.obvaria.app.api.signin.SignInVerificationTrigerredResponse;
import com.obvaria.app.api.signin.SignInWithPhoneRequest;
import com.obvaria.app.api.signup.SignUpRequest;
import com.obvaria.app.api.signup.SignUpResponse;

import retrofit2.Call;

import rx.Observable;

public interface AuthApi {

    Observable<CustomerVerificationResponse> verifyCustomer(CustomerVerificationRequest request);

    Observable<GcmTokenResponse> registerGcmToken(GcmTokenRequest request);

    /**
     * This method, getActiveSessions, getCustomerProfile and checkEmailVerification take no
     * argument, so the caller passes nothing per call.
     */
    Observable<LogoutResponse> logout();

    Observable<DeviceImprintingResponse> imprintDevice(DeviceImprintingRequest request);

    Observable<ActiveSessionsResponse> getActiveSessions();

    Observable<FBLinkResponse> linkFacebook(FBLinkRequest request);

    /**
     * The response is typed as Object, so callers get it without a fixed shape and must not assume
     * a particular class.
     */
    Observable<Object> linkFacebookLegacy(FBLinkRequestLegacy request);

    Observable<SignInVerificationTrigerredResponse> signInWithPhone(SignInWithPhoneRequest request);

    /**
     * Returns a Call rather than an Observable, so the caller chooses between execute and enqueue.
     * A Retrofit Call can be run only once, so a retry needs clone or a fresh call.
     */
    Call<RefreshTokenResponse> refreshToken(RefreshTokenRequest request);

    Observable<CustomerProfileResponse> getCustomerProfile();

    Observable<LoginRetryResponse> retryLogin(LoginRetryRequest request);

    /**
     * The request and the response share the LanguagePreference type.
     */
    Observable<LanguagePreference> updateLanguage(LanguagePreference request);

    Observable<VerifyEmailResponse> checkEmailVerification();

    Observable<SignUpResponse> signUp(SignUpRequest request);

    Observable<SignInResponse> signIn(SignInRequest request);

    Observable<FbLoginResponse> loginWithFacebook(FbLoginRequest request);
}
