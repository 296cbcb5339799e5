/*
 * Implements CoreAuthService by sending auth requests through AuthApi or AuthServiceV1 and copying
 * the results into an AuthSdkPreferenceStore. Most Observable methods attach a doOnNext, and
 * sometimes a doOnError, that writes into the store, often through one of the static save helpers,
 * so the stored user, tokens, locale and flags change as a side effect when the returned
 * Observable emits. The V1 methods instead subscribe themselves, doing the work on the io
 * scheduler, and report through callbacks on the Android main thread. refreshToken runs
 * synchronously and either stores new tokens or clears the user on an error status. logout clears
 * the store and goIdRepository whether or not the server call succeeds.
 */
package app.core;

import com.obvaria.app.api.customer.EditProfileResponse;

import com.obvaria.app.api.customer.EditProfileRequest;

import com.obvaria.app.api.customer.Customer;
import com.obvaria.app.api.customer.CustomerProfileResponse;
import com.obvaria.app.api.customer.CustomerVerificationRequest;
import com.obvaria.app.api.customer.CustomerVerificationRequestData;
import com.obvaria.app.api.customer.CustomerVerificationResponse;
import com.obvaria.app.api.customer.GcmTokenRequest;
import com.obvaria.app.api.customer.GcmTokenResponse;
import com.obvaria.app.api.customer.GcmTokenResponseData;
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
import com.obvaria.app.api.fbconnect.RequestData;
import com.obvaria.app.api.fbconnect.ResponseData;
import com.obvaria.app.api.refresh.RefreshTokenRequest;
import com.obvaria.app.api.refresh.RefreshTokenResponse;
import com.obvaria.app.api.session.ActiveSessionsResponse;
import com.obvaria.app.api.signin.LoginRetryRequest;
import com.obvaria.app.api.signin.LoginRetryResponse;
import com.obvaria.app.api.signin.SignInRequest;
import com.obvaria.app.api.signin.SignInRequestData;
import com.obvaria.app.api.signin.SignInResponse;
import com.obvaria.app.api.signin.SignInResponseData;
import com.obvaria.app.api.signin.SignInVerificationTrigerredResponse;
import com.obvaria.app.api.signin.SignInWithPhoneRequest;
import com.obvaria.app.api.signup.SignUpRequest;
import com.obvaria.app.api.signup.SignUpResponse;
import com.obvaria.app.api.v1.EditProfileUsingGoPayPinResponseV1;
import com.obvaria.app.api.v1.SmsCodeVerifyRequestV1;
import com.obvaria.app.api.v1.SmsCodeVerifyResponseV1;
import com.obvaria.coreauth.AuthServiceV1;

import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Apart from its injected collaborators and the static tag, it holds no state of its own;
 * everything persisted lives in userInternal and goIdRepository.
 */
public final class AuthRepositoryImpl implements CoreAuthService {
    /**
     * Sent unchanged with every Facebook login request in loginWithFacebook; it is static and not
     * final, so reassigning it would affect every instance.
     */
    private static String fbConnectTag = "fb_connect";
    private final AuthConfig authConfig;
    private final AuthApi authService;
    private final AuthServiceV1 authServiceV1;
    /**
     * Cleared together with the preference store in clearSession, so logout also drops whatever
     * this holds.
     */
    private final Clearable goIdRepository;
    /**
     * Package-private store that every save helper and doOnNext side effect writes into; the
     * session, locale and flag getters read back from it.
     */
    final AuthSdkPreferenceStore userInternal;

    /**
     * Plain holder of a section name, a label, two long times and a customer id; the public
     * constructor requires non-null sectionName and customerId, while the private no-argument one
     * leaves every field at its default.
     */
    public static final class SectionInfo {
        public String sectionName;
        public long timestamp;
        public String label;
        private String customerId;
        public long updatedAt;

        private SectionInfo() {}

        public SectionInfo(String sectionName, String label, long timestamp, String customerId, long updatedAt) {
            Intrinsics.checkParameterIsNotNull(sectionName, "sectionName");
            Intrinsics.checkParameterIsNotNull(customerId, "customerId");
            this.sectionName = sectionName;
            this.label = label;
            this.timestamp = timestamp;
            this.customerId = customerId;
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Every dependency is required; a null argument fails at once with an exception naming the
     * parameter, rather than later inside a request.
     */
    public AuthRepositoryImpl(AuthConfig authConfig, AuthSdkPreferenceStore userInternal, AuthApi authService, AuthServiceV1 authServiceV1, Clearable goIdRepository) {
        Intrinsics.checkParameterIsNotNull(authConfig, "authConfig");
        Intrinsics.checkParameterIsNotNull(userInternal, "userInternal");
        Intrinsics.checkParameterIsNotNull(authService, "authService");
        Intrinsics.checkParameterIsNotNull(authServiceV1, "authServiceV1");
        Intrinsics.checkParameterIsNotNull(goIdRepository, "goIdRepository");
        this.authConfig = authConfig;
        this.userInternal = userInternal;
        this.authService = authService;
        this.authServiceV1 = authServiceV1;
        this.goIdRepository = goIdRepository;
    }

    /**
     * Stamps the current wall-clock time in milliseconds. isRemembered measures its 24-hour window
     * from this stamp, and the stamp is refreshed after email verification checks and after
     * successful profile edits.
     */
    public static final void updateEmailVerifiedTime(AuthRepositoryImpl repository) {
        repository.userInternal.setEmailVerifiedTime(System.currentTimeMillis());
    }

    /**
     * Overwrites the stored profile and the access, expiry and refresh values from a verification
     * response. A null locale, chat id or chat token is stored as an empty string rather than
     * skipped, so an earlier value is replaced; lastUpdated records Date.toString() at the moment
     * of saving.
     */
    public static final void saveCustomerVerification(AuthRepositoryImpl repository, CustomerVerificationResponse response) {
        AuthSdkPreferenceStore store = repository.userInternal;
        Customer customer = response.data.customer;
        store.setUserId(customer.id);
        store.setName(customer.name);
        store.setEmail(customer.email);
        store.setPhone(customer.phone);
        store.setSignedUpCountry(customer.signedUpCountry);
        store.setEmailVerified(customer.emailVerified);
        store.setAccessToken(response.data.accessToken);
        store.setExpiresIn(response.data.expiresIn);
        store.setRefreshToken(response.data.refreshToken);
        String locale = customer.locale;
        store.setLocale(locale == null ? "" : locale);
        // The loggedIn flag is taken from the customer's fbConnected value; the other save helpers
        // do the same with their own field.
        store.setLoggedIn(customer.fbConnected);
        String chatId = customer.chatId;
        store.setChatId(chatId == null ? "" : chatId);
        String chatToken = customer.chatToken;
        store.setChatToken(chatToken == null ? "" : chatToken);
        store.setLastUpdated(new Date().toString());
    }

    /**
     * Writes the same fields as saveCustomerVerification but with different null rules. A null
     * signedUpCountry becomes an empty string, and a null locale leaves the saved locale as it was
     * instead of clearing it. lastUpdated is not written here.
     */
    public static final void saveSignInData(AuthRepositoryImpl repository, SignInResponseData data) {
        AuthSdkPreferenceStore store = repository.userInternal;
        com.obvaria.app.api.signin.Customer customer = data.customer;
        store.setUserId(customer.id);
        store.setName(customer.name);
        store.setEmail(customer.email);
        store.setPhone(customer.phone);
        String signedUpCountry = customer.signedUpCountry;
        store.setSignedUpCountry(signedUpCountry == null ? "" : signedUpCountry);
        store.setEmailVerified(customer.emailVerified);
        store.setAccessToken(data.accessToken);
        store.setExpiresIn(data.expiresIn);
        store.setRefreshToken(data.refreshToken);
        store.setLoggedIn(customer.facebookConnected);
        String chatId = customer.chatId;
        store.setChatId(chatId == null ? "" : chatId);
        String chatToken = customer.chatToken;
        store.setChatToken(chatToken == null ? "" : chatToken);
        String locale = customer.locale;
        if (locale != null) {
            store.setLocale(locale);
        }
    }

    /**
     * Refreshes only the profile fields; the access, refresh and expiry values stay untouched, so
     * this can run on an existing session. A locale that is null or blank, such as "  ", keeps the
     * saved one.
     */
    public static final void saveProfileDetails(AuthRepositoryImpl repository, CustomerProfileResponse response) {
        AuthSdkPreferenceStore store = repository.userInternal;
        store.setUserId(response.customer.id);
        store.setName(response.customer.name);
        store.setEmail(response.customer.email);
        store.setPhone(response.customer.phone);
        store.setSignedUpCountry(response.customer.signedUpCountry);
        store.setEmailVerified(response.customer.emailVerified);
        String locale = response.customer.locale;
        if (locale != null && !StringsKt.isBlank(locale)) {
            store.setLocale(locale);
        }
        store.setLoggedIn(response.customer.fbConnected);
        String chatId = response.customer.chatId;
        store.setChatId(chatId == null ? "" : chatId);
        String chatToken = response.customer.chatToken;
        store.setChatToken(chatToken == null ? "" : chatToken);
    }

    /**
     * Resets both holders of session state. logout calls this on both success and error.
     */
    public static final void clearSession(AuthRepositoryImpl repository) {
        repository.userInternal.clearUser();
        repository.goIdRepository.clear();
    }

    /**
     * Stores the tokens first and then the profile. Unlike saveSignInData, a null locale is
     * written as an empty string and so replaces any saved locale.
     */
    public static final void saveFacebookLogin(AuthRepositoryImpl repository, FbLoginResponse response) {
        AuthSdkPreferenceStore store = repository.userInternal;
        ResponseData data = response.data;
        store.setAccessToken(data.accessToken);
        store.setRefreshToken(data.refreshToken);
        store.setExpiresIn(data.expiresIn);
        Customer customer = data.customer;
        store.setUserId(customer.id);
        store.setName(customer.name);
        store.setEmail(customer.email);
        store.setPhone(customer.phone);
        store.setSignedUpCountry(customer.signedUpCountry);
        store.setEmailVerified(customer.emailVerified);
        String locale = customer.locale;
        store.setLocale(locale == null ? "" : locale);
        store.setLoggedIn(customer.fbConnected);
        String chatId = customer.chatId;
        store.setChatId(chatId == null ? "" : chatId);
        String chatToken = customer.chatToken;
        store.setChatToken(chatToken == null ? "" : chatToken);
    }

    public static final void saveLocaleIfPresent(AuthRepositoryImpl repository, String language) {
        // Blank input such as "" or "   " is ignored, so the saved locale is never replaced by an
        // empty value.
        if (!StringsKt.isBlank(language)) {
            repository.userInternal.setLocale(language);
        }
    }

    @Override
    public final AuthConfig getPreferences() {
        return this.authConfig;
    }

    @Override
    public final SessionCache getSessionCache() {
        // Builds a new SessionTokenSupplier on each call; every instance wraps the same store, so
        // they all see the same saved values.
        return new SessionTokenSupplier(this.userInternal);
    }

    @Override
    public final boolean isSessionValid() {
        // Valid means only that the supplier's token is non-blank; no expiry is checked here.
        return !StringsKt.isBlank(new SessionTokenSupplier(this.userInternal).getToken());
    }

    @Override
    public final boolean isRemembered() {
        // True only when all three hold: the email is not verified, loggedIn is false, and more
        // than 86400000 ms (24 hours) have passed since the stored email-verified time. Example:
        // with both flags false and a stamp from 25 hours ago, 90000000 > 86400000 gives true; at
        // 23 hours it gives false.
        return (this.userInternal.getEmailVerified() || this.userInternal.isLoggedIn() || System.currentTimeMillis() - this.userInternal.getEmailVerifiedTime() <= 86400000L) ? false : true;
    }

    @Override
    public final Observable<SignInVerificationTrigerredResponse> triggerSignInVerification(String phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        // Nothing is stored; the response is only handed to the caller.
        Observable observable = this.authService.signInWithPhone(new SignInWithPhoneRequest(phone))
                .compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.signInWithPh\u2026 .compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<LoginRetryResponse> retryLogin(String otpToken) {
        Intrinsics.checkParameterIsNotNull(otpToken, "otpToken");
        // Like triggerSignInVerification, the response passes through without any store side
        // effect.
        Observable observable = this.authService.retryLogin(new LoginRetryRequest(otpToken))
                .compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.retryLogin(L\u2026).compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<SignInResponse> signIn(String clientId, String clientSecret, String grantType, String loginToken, String otp, String scopes) {
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        Intrinsics.checkParameterIsNotNull(clientSecret, "clientSecret");
        Intrinsics.checkParameterIsNotNull(grantType, "grantType");
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        Intrinsics.checkParameterIsNotNull(scopes, "scopes");
        // doOnNext sits before compose, so the sign-in data is already in the store when any
        // subscriber receives the response. A failed request stores nothing.
        Observable observable = this.authService.signIn(new SignInRequest(clientId, clientSecret, grantType, scopes, new SignInRequestData(loginToken, otp))).doOnNext(new Action1<SignInResponse>() {
            @Override
            public void call(SignInResponse response) {
                saveSignInData(AuthRepositoryImpl.this, response.data);
            }
        }).compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.verifySignIn\u2026 .compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<SignUpResponse> signUp(String name, String phone, String email, String otpToken) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(email, "email");
        // otpToken is not null-checked and goes into the request as given.
        Observable observable = this.authService.signUp(new SignUpRequest(name, phone, email, otpToken))
                .compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.signUp(SignU\u2026).compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<FBLinkResponse> linkFacebook(String facebookToken) {
        Intrinsics.checkParameterIsNotNull(facebookToken, "facebookToken");
        // A successful link sets loggedIn to true; an error leaves the flag unchanged.
        Observable observable = this.authService.linkFacebook(new FBLinkRequest(facebookToken)).doOnNext(new Action1<FBLinkResponse>() {
            @Override
            public void call(FBLinkResponse response) {
                AuthRepositoryImpl.this.userInternal.setLoggedIn(true);
            }
        }).compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.linkWithFb(F\u2026 .compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<FbLoginResponse> loginWithFacebook(String facebookToken) {
        Intrinsics.checkParameterIsNotNull(facebookToken, "facebookToken");
        // Client id, secret and scopes come from the injected config rather than from the caller,
        // unlike signIn, which takes them as arguments.
        Observable observable = this.authService.loginWithFacebook(new FbLoginRequest(new RequestData(facebookToken), this.authConfig.coreAuthConfig.clientId, this.authConfig.coreAuthConfig.clientSecret, fbConnectTag, this.authConfig.coreAuthConfig.scopes)).doOnNext(new Action1<FbLoginResponse>() {
            @Override
            public void call(FbLoginResponse response) {
                saveFacebookLogin(AuthRepositoryImpl.this, response);
            }
        }).compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.loginWithFb(\u2026}.compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<Object> verifyPin(String fbId, String fbAccessToken) {
        Intrinsics.checkParameterIsNotNull(fbId, "fbId");
        Intrinsics.checkParameterIsNotNull(fbAccessToken, "fbAccessToken");
        // Sends the legacy link request with the id and token; as in linkFacebook, a successful
        // emission sets loggedIn to true.
        Observable observable = this.authService.linkFacebookLegacy(new FBLinkRequestLegacy(fbId, fbAccessToken)).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object response) {
                AuthRepositoryImpl.this.userInternal.setLoggedIn(true);
            }
        }).compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.connectWithF\u2026}.compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<DeviceImprintingResponse> imprintDevice(String deviceVerificationToken, String otp) {
        Intrinsics.checkParameterIsNotNull(deviceVerificationToken, "deviceVerificationToken");
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        // The response passes straight through without touching the store.
        Observable observable = this.authService.imprintDevice(new DeviceImprintingRequest(deviceVerificationToken, otp))
                .compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.imprintDevic\u2026).compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<CustomerVerificationResponse> verifyCustomer(String clientId, String clientSecret, String otpToken, String otp) {
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        Intrinsics.checkParameterIsNotNull(clientSecret, "clientSecret");
        Intrinsics.checkParameterIsNotNull(otpToken, "otpToken");
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        // A successful verification replaces the stored profile and tokens via
        // saveCustomerVerification before the subscriber sees the response.
        Observable observable = this.authService.verifyCustomer(new CustomerVerificationRequest(clientId, clientSecret, new CustomerVerificationRequestData(otpToken, otp))).doOnNext(new Action1<CustomerVerificationResponse>() {
            @Override
            public void call(CustomerVerificationResponse response) {
                saveCustomerVerification(AuthRepositoryImpl.this, response);
            }
        }).compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.verifySignUp\u2026 .compose(observableIo())");
        return observable;
    }

    @Override
    public final Observable<LanguagePreference> updateLanguage(final String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        // The locale is saved on both success and error, so the device keeps the chosen language
        // even when the server update fails. A blank language is skipped in either case.
        Observable observable = this.authService.updateLanguage(new LanguagePreference(language)).doOnNext(new Action1<LanguagePreference>() {
            @Override
            public void call(LanguagePreference preference) {
                saveLocaleIfPresent(AuthRepositoryImpl.this, language);
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                saveLocaleIfPresent(AuthRepositoryImpl.this, language);
            }
        }).compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.setUserLangu\u2026}.compose(observableIo())");
        return observable;
    }

    @Override
    public final void invalidateToken(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        // Writes only the locale, with the same blank check as saveLocaleIfPresent; no token is
        // touched.
        if (!StringsKt.isBlank(language)) {
            this.userInternal.setLocale(language);
        }
    }

    @Override
    public final String getAccessToken() {
        // A non-blank saved locale always wins over the device language.
        String locale = this.userInternal.getLocale();
        if (locale != null && !StringsKt.isBlank(locale)) {
            return locale;
        }
        // No saved locale: map the device language to a supported one, defaulting to English.
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(defaultLocale, "locale");
        String language = defaultLocale.getLanguage();
        if (language != null) {
            // Each case confirms its candidate with equals, so the hash value only narrows the
            // choice. Example: device language "in" returns "id", "th" and "vi" return themselves,
            // and "fr" or any other language falls through to "en".
            switch (language.hashCode()) {
                case 3365:
                    if (language.equals("in")) {
                        return "id";
                    }
                    break;
                case 3700:
                    if (language.equals("th")) {
                        return "th";
                    }
                    break;
                case 3763:
                    if (language.equals("vi")) {
                        return "vi";
                    }
                    break;
                default:
                    break;
            }
        }
        return "en";
    }

    @Override
    public final Observable<LogoutResponse> logout() {
        // Clearing on both paths drops the local session even when the server call fails, for
        // example on a network error; the error still reaches the subscriber.
        Observable observable = this.authService.logout().doOnNext(new Action1<LogoutResponse>() {
            @Override
            public void call(LogoutResponse response) {
                clearSession(AuthRepositoryImpl.this);
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                clearSession(AuthRepositoryImpl.this);
            }
        }).compose(ObservableIoKt.observableIo());
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.logout().doO\u2026          observableIo())");
        return observable;
    }

    @Override
    public final Observable<CustomerProfileResponse> fetchCustomerProfile() {
        // No observableIo transform is applied here, so threading is left to the caller. Each
        // emitted profile is written via saveProfileDetails before it reaches the subscriber.
        Observable<CustomerProfileResponse> observable = this.authService.getCustomerProfile().doOnNext(new Action1<CustomerProfileResponse>() {
            @Override
            public void call(CustomerProfileResponse response) {
                saveProfileDetails(AuthRepositoryImpl.this, response);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.getProfile()\u2026 saveProfileDetails(it) }");
        return observable;
    }

    @Override
    public final void storeCredentials(String userEmail, String userName, String userPhone) {
        Intrinsics.checkParameterIsNotNull(userEmail, "userEmail");
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        Intrinsics.checkParameterIsNotNull(userPhone, "userPhone");
        // Writes only email, phone and name; tokens and flags stay as they are.
        AuthSdkPreferenceStore store = this.userInternal;
        store.setEmail(userEmail);
        store.setPhone(userPhone);
        store.setName(userName);
    }

    @Override
    public final Response<RefreshTokenResponse> refreshToken() {
        try {
            // execute() runs the call synchronously on the calling thread. The refresh token
            // currently in the store is sent together with the fixed "refresh_token" value and the
            // config's client credentials.
            Response<RefreshTokenResponse> refreshTokenResponse = this.authService.refreshToken(new RefreshTokenRequest(this.authConfig.coreAuthConfig.clientId, this.authConfig.coreAuthConfig.clientSecret, "refresh_token", this.userInternal.getRefreshToken())).execute();
            Intrinsics.checkExpressionValueIsNotNull(refreshTokenResponse, "refreshTokenResponse");
            // A 2xx response with a body stores the new refresh and access tokens; expiresIn is
            // not updated here, and a 2xx without a body changes nothing.
            if (refreshTokenResponse.isSuccessful()) {
                RefreshTokenResponse body = refreshTokenResponse.body();
                if (body != null) {
                    AuthSdkPreferenceStore store = this.userInternal;
                    store.setRefreshToken(body.data.refreshToken);
                    store.setAccessToken(body.data.accessToken);
                }
            } else if (refreshTokenResponse.code() > 399) {
                this.userInternal.clearUser();
            }
            return refreshTokenResponse;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Observable<GcmTokenResponse> registerGcmToken(final String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        Observable observable;
        // A blank token sends no request and emits a fixed "token missing" response; the stored
        // push token is left unchanged in that case.
        if (!StringsKt.isBlank(token)) {
            // The push client id and secret come from config, and "FCM" is sent as the token type
            // value.
            observable = this.authService.registerGcmToken(new GcmTokenRequest(this.authConfig.coreAuthConfig.pushClientId, token, "FCM", this.authConfig.coreAuthConfig.pushClientSecret))
                    .compose(ObservableIoKt.observableIo());
            // The stored push token is set only when the registration actually emits a response;
            // an error leaves the old value.
            observable = observable.doOnNext(new Action1<GcmTokenResponse>() {
                @Override
                public void call(GcmTokenResponse response) {
                    AuthRepositoryImpl.this.userInternal.setPushToken(token);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(observable, "authService.updateToken(\u2026ernal.pushToken = token }");
        } else {
            observable = Observable.just(new GcmTokenResponse(new GcmTokenResponseData("token missing")));
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(GcmToken\u2026\"token missing\"), false))");
        }
        return observable;
    }

    @Override
    public final Observable<VerifyEmailResponse> checkEmailVerification() {
        Observable observable = this.authService.checkEmailVerification()
                .compose(ObservableIoKt.observableIo());
        // Each emitted response stamps the email-verified time, whatever its content, which
        // restarts the 24-hour window in isRemembered.
        observable = observable.doOnNext(new Action1<VerifyEmailResponse>() {
            @Override
            public void call(VerifyEmailResponse response) {
                updateEmailVerifiedTime(AuthRepositoryImpl.this);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "authService.verifyEmail(\u2026dateEmailVerifiedTime() }");
        return observable;
    }

    @Override
    public final Observable<ActiveSessionsResponse> fetchActiveSessions() {
        // Returned as is, with no observableIo transform and no store side effect.
        return this.authService.getActiveSessions();
    }

    /**
     * Subscribes immediately instead of returning an Observable: the request runs on
     * Schedulers.io(), and both callbacks are called on the Android main thread. The returned
     * Subscription lets the caller unsubscribe, after which neither callback fires.
     */
    @Override
    public final Subscription verifySmsCode(SmsCodeVerifyRequestV1 request, String goPayToken, final Function1<? super SmsCodeVerifyResponseV1, Unit> success, final Function1<? super Throwable, Unit> failure) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(goPayToken, "goPayToken");
        Intrinsics.checkParameterIsNotNull(success, "success");
        Intrinsics.checkParameterIsNotNull(failure, "failure");
        Observable observable = this.authServiceV1.verifySmsCode(request, goPayToken);
        // Errors are passed on unchanged to the failure callback.
        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new Func1<Throwable, Observable>() {
            @Override
            public Observable call(Throwable error) {
                return Observable.error(error);
            }
        }).subscribe(new Action1<SmsCodeVerifyResponseV1>() {
            @Override
            public void call(SmsCodeVerifyResponseV1 response) {
                success.invoke(response);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                failure.invoke(error);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "observable.onErrorResume\u2026error)\n                })");
        return subscription;
    }

    /**
     * Subscribes at once, with the same scheduling as verifySmsCode. The stream emits the full
     * Retrofit Response, so HTTP error statuses arrive in onNext and must be sorted out there.
     */
    @Override
    public final Subscription editProfile(EditProfileRequest editProfileRequest, String goPayToken, final Function2<? super EditProfileResponse, ? super String, Unit> success, final Function1<? super Throwable, Unit> failure) {
        Intrinsics.checkParameterIsNotNull(editProfileRequest, "editProfileRequest");
        Intrinsics.checkParameterIsNotNull(success, "success");
        Intrinsics.checkParameterIsNotNull(failure, "failure");
        Observable editProfile = this.authServiceV1.editProfile(editProfileRequest, goPayToken);
        Subscription subscription = editProfile.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new Func1<Throwable, Observable>() {
            @Override
            public Observable call(Throwable error) {
                return Observable.error(error);
            }
        }).subscribe(new Action1<Response>() {
            @Override
            public void call(Response response) {
                // Success needs both a 2xx status and a non-null body. The body is passed with the
                // value of the GPToken response header, which is null when that header is absent.
                if (response.isSuccessful() && response.body() != null) {
                    Function2 callback = success;
                    callback.invoke(response.body(), response.headers().get("GPToken"));
                    // Runs only after the success callback returns, so if that callback throws, no
                    // stamp is written.
                    updateEmailVerifiedTime(AuthRepositoryImpl.this);
                } else {
                    // Any other status reaches failure as an HttpException wrapping the whole
                    // response, so the caller can read its code.
                    failure.invoke(new HttpException(response));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                failure.invoke(error);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "observable.onErrorResume\u2026error)\n                })");
        return subscription;
    }

    @Override
    public final Subscription editProfileWithGoPayPin(EditProfileRequest editProfileRequest, String goPayToken, final Function2<? super EditProfileUsingGoPayPinResponseV1, ? super String, Unit> success, final Function1<? super Throwable, Unit> failure) {
        Intrinsics.checkParameterIsNotNull(editProfileRequest, "editProfileRequest");
        Intrinsics.checkParameterIsNotNull(success, "success");
        Intrinsics.checkParameterIsNotNull(failure, "failure");
        Observable editProfileUsingGoPayPin = this.authServiceV1.editProfileUsingGoPayPin(editProfileRequest, goPayToken);
        Subscription subscription = editProfileUsingGoPayPin.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(new Func1<Throwable, Observable>() {
            @Override
            public Observable call(Throwable error) {
                return Observable.error(error);
            }
        }).subscribe(new Action1<Response>() {
            @Override
            public void call(Response response) {
                // Handled the same way as in editProfile: a 2xx response with a body goes to
                // success with the GPToken header and then stamps the email-verified time; any
                // other status reaches failure as an HttpException.
                if (response.isSuccessful() && response.body() != null) {
                    Function2 callback = success;
                    callback.invoke(response.body(), response.headers().get("GPToken"));
                    updateEmailVerifiedTime(AuthRepositoryImpl.this);
                } else {
                    failure.invoke(new HttpException(response));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                failure.invoke(error);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "observable.onErrorResume\u2026error)\n                })");
        return subscription;
    }

    @Override
    public final void setLoggedIn(boolean value) {
        // Writes the flag directly; the save helpers and the two Facebook link methods also set
        // it.
        this.userInternal.setLoggedIn(value);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at runtime, so the original throwable
        // leaves unchanged whether it is checked or not. The RuntimeException return type is never
        // produced and only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
