package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Application
import com.obvaria.coreauth.AuthServiceV1

/**
 * A class in charge of creating [app.core.AuthRepositoryImpl] instances.
 */
class AuthFactory(private val authConfig: AuthConfig, private val application: Application, private val networkClient:NetworkClient, private val tracker:AppModule2) {

    /**
     * Each read builds a new lambda that hands the URL, together with the tracker, to RegexUtil.trackForcedLogout.
     */
    val urlAction: (String) -> Unit
        get() = { url: String -> RegexUtil.trackForcedLogout(tracker, url) }

    fun create():CoreAuthService {
        Analytics.init(application)
        // The store and the cookie cleaner each wrap the "AuthPreferences" preferences separately,
        // so the token the cleaner gets is read once, at creation.
        val preferenceStore:AuthSdkPreferenceStore  = PreferenceUserSession(Analytics.getPreferences("AuthPreferences", application))
        val accountApiClient = AccountApiClient(networkClient)
        val authService = networkClient.create(AuthServiceV1::class.java)
        // Analytics is initialized again before current() is read a second time.
        Analytics.init(application)
        val cookieCleaner = WebCookieCleaner(
            networkClient,
            null,
            (PreferenceUserSession(Analytics.getPreferences("AuthPreferences", application)).accessToken)
        )

        return AuthRepositoryImpl(authConfig, preferenceStore, accountApiClient, authService, cookieCleaner)
    }

    /**
     * The network authenticator, backed by a new session from [create]; each URL whose request
     * fails with the session goes to [urlAction].
     */
    fun createAuthenticator(): PushRegistration = BearerAuthInterceptor(create(), urlAction)
}
