/*
 * Implements AuthApi by forwarding each call to one of five service interfaces, which are built
 * lazily from the injected NetworkClient. Several methods pass the returned Observable through
 * compose(observableIo()) so that they share one transformer. getCustomerProfile,
 * registerGcmToken, linkFacebookLegacy, getActiveSessions and signUp skip that transformer and
 * hand back the service Observable as it is. refreshToken is the only method that returns a
 * retrofit Call rather than an Observable. The class keeps no state apart from the lazily created
 * services.
 */
package app.core

import com.obvaria.app.api.customer.CustomerApi
import com.obvaria.app.api.customer.CustomerProfileResponse
import com.obvaria.app.api.customer.CustomerVerificationRequest
import com.obvaria.app.api.customer.CustomerVerificationResponse
import com.obvaria.app.api.customer.GcmTokenRequest
import com.obvaria.app.api.customer.GcmTokenResponse
import com.obvaria.app.api.customer.LanguagePreference
import com.obvaria.app.api.customer.LogoutResponse
import com.obvaria.app.api.customer.VerifyEmailResponse
import com.obvaria.app.api.fbconnect.DeviceImprintingRequest
import com.obvaria.app.api.fbconnect.DeviceImprintingResponse
import com.obvaria.app.api.fbconnect.FBLinkRequest
import com.obvaria.app.api.fbconnect.FBLinkRequestLegacy
import com.obvaria.app.api.fbconnect.FBLinkResponse
import com.obvaria.app.api.fbconnect.FbConnectApi
import com.obvaria.app.api.fbconnect.FbLoginRequest
import com.obvaria.app.api.fbconnect.FbLoginResponse
import com.obvaria.app.api.refresh.RefreshApi
import com.obvaria.app.api.refresh.RefreshTokenRequest
import com.obvaria.app.api.refresh.RefreshTokenResponse
import com.obvaria.app.api.session.ActiveSessionsResponse
import com.obvaria.app.api.signin.LoginRetryRequest
import com.obvaria.app.api.signin.LoginRetryResponse
import com.obvaria.app.api.signin.SignInApi
import com.obvaria.app.api.signin.SignInRequest
import com.obvaria.app.api.signin.SignInResponse
import com.obvaria.app.api.signin.SignInVerificationTrigerredResponse
import com.obvaria.app.api.signin.SignInWithPhoneRequest
import com.obvaria.app.api.signup.SignUpApi
import com.obvaria.app.api.signup.SignUpRequest
import com.obvaria.app.api.signup.SignUpResponse
import retrofit2.Call
import rx.Observable

/**
 * Every member is a thin one-line delegation, so a new endpoint needs a method on both AuthApi and
 * the matching service interface.
 */
class AccountApiClient(networkClient: NetworkClient) : AuthApi {

    /**
     * Kotlin's default lazy is synchronized, so each service is created at most once, on first
     * access, even when several threads ask at the same time.
     */
    private val signInApi: SignInApi by lazy { networkClient.create(SignInApi::class.java) }
    private val signUpApi: SignUpApi by lazy { networkClient.create(SignUpApi::class.java) }
    private val fbConnectApi : FbConnectApi by lazy { networkClient.create(FbConnectApi::class.java) }
    private val customerApi : CustomerApi by lazy { networkClient.create(CustomerApi::class.java) }
    private val refreshApi: RefreshApi by lazy { networkClient.create(RefreshApi::class.java) }

    override fun checkEmailVerification(): Observable<VerifyEmailResponse> {
        // The shared transformer is applied here. Callers of the methods that skip it must arrange
        // their own threading.
        return customerApi.verifyEmail().compose(observableIo())
    }

    /**
     * This returns the Call without running it. The caller must execute() or enqueue() it, and a
     * retrofit Call can run only once, so a retry needs clone().
     */
    override fun refreshToken(refreshTokenRequest: RefreshTokenRequest): Call<RefreshTokenResponse> {
        return refreshApi.refreshSync(refreshTokenRequest)
    }

    override fun getCustomerProfile(): Observable<CustomerProfileResponse> {
        // No observableIo() transformer is applied, unlike checkEmailVerification.
        return customerApi.getCustomerProfile()
    }

    override fun registerGcmToken(token: GcmTokenRequest): Observable<GcmTokenResponse> {
        return customerApi.updateToken(token)
    }

    /**
     * The response is typed as Any, so the body is not read as a specific response type here, and
     * no transformer is applied.
     */
    override fun linkFacebookLegacy(fbLinkRequestLegacy: FBLinkRequestLegacy): Observable<Any> {
        return fbConnectApi.postFbConnectLegacy(fbLinkRequestLegacy)
    }

    override fun getActiveSessions(): Observable<ActiveSessionsResponse> {
        return customerApi.getActiveSessions()
    }

    override fun signInWithPhone(signInWithPhoneRequest:SignInWithPhoneRequest): Observable<SignInVerificationTrigerredResponse> {
        return signInApi.signInWithPhoneNumber(signInWithPhoneRequest).compose(observableIo())
    }

    override fun retryLogin(loginRetryRequest:LoginRetryRequest):Observable<LoginRetryResponse>{
        return signInApi.loginRetry(loginRetryRequest).compose(observableIo())
    }

    override fun signIn(signInRequest:SignInRequest):Observable<SignInResponse>{
        // signIn forwards to verifySignInOtp, so the request it sends is the OTP verification step
        // of sign-in.
        return signInApi.verifySignInOtp(signInRequest).compose(observableIo())
    }

    override fun signUp(signUpRequest:SignUpRequest):Observable<SignUpResponse>{
        // signUp goes to a separate SignUpApi and, unlike the sign-in calls, skips the
        // observableIo() transformer.
        return signUpApi.signUp(signUpRequest)
    }

    override fun linkFacebook(fbLinkRequest:FBLinkRequest):Observable<FBLinkResponse>{
        return fbConnectApi.connectWithFb(fbLinkRequest).compose(observableIo())
    }

    override fun loginWithFacebook(fbLoginRequest:FbLoginRequest):Observable<FbLoginResponse>{
        return fbConnectApi.doFbLogin(fbLoginRequest).compose(observableIo())
    }

    /**
     * imprintDevice is served by the same FbConnectApi as the Facebook link and login calls.
     */
    override fun imprintDevice(deviceImprintingRequest:DeviceImprintingRequest):Observable<DeviceImprintingResponse>{
        return fbConnectApi.imprintDevice(deviceImprintingRequest).compose(observableIo())
    }

    override fun verifyCustomer(customerVerificationRequest:CustomerVerificationRequest):Observable<CustomerVerificationResponse>{
        return customerApi.verifyCustomerPhone(customerVerificationRequest).compose(observableIo())
    }

    override fun updateLanguage(languagePreference: LanguagePreference):Observable<LanguagePreference> {
        return customerApi.changeLanguage(languagePreference).compose(observableIo())
    }

    override fun logout(): Observable<LogoutResponse> {
        return customerApi.logout().compose(observableIo())
    }
}
