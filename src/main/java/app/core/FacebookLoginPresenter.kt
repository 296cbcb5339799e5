/*
 * Drives a Facebook SDK login and turns its outcome into calls on FbConnectListener and
 * CoreAuthService. login() registers a callback on the shared LoginManager through
 * callbackManager, then returns at once; the SDK result arrives later through that callback. A
 * successful SDK login either reports rejected permissions or exchanges the access token through
 * coreAuth.loginWithFacebook. The server's error codes then choose between linking the account, a
 * sign-up dialog, profile verification or error messages. Network requests are held in the shared
 * subscriptions until their chain ends, and loginState keeps the latest SDK result and server
 * response between callbacks.
 */
package app.core

import rx.subscriptions.CompositeSubscription

import rx.Observable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.obvaria.app.api.fbconnect.FBLinkResponse
import com.obvaria.app.api.fbconnect.FbLoginResponse
import com.obvaria.app.api.fbconnect.FbNetworkError
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginPresenter {

    val view: FbConnectListener
    val coreAuth: CoreAuthService

    /**
     * Holds the pending login and link requests; clear() unsubscribes and removes them but leaves
     * the composite usable for the next login() call.
     */
    var subscriptions: CompositeSubscription = CompositeSubscription()
    var loginState: LoginState = LoginState()

    /**
     * The Facebook SDK only invokes the callback registered in login() once activity results are
     * forwarded to this manager.
     */
    val callbackManager: CallbackManager = CallbackManagerImpl()

    private val authData: AuthData

    constructor(view: FbConnectListener, coreAuth: CoreAuthService, authData: AuthData) {
        this.view = view
        this.coreAuth = coreAuth
        this.authData = authData
    }

    companion object {

        /**
         * Passed as the first argument of showAccountInfo when none of the view's selected ids was
         * declined; REJECT_VALUE is passed otherwise.
         */
        internal var ACCEPT_VALUE = "YES"

        internal var REJECT_VALUE = "NO"

        private var OFFLINE_ERROR_MESSAGE = "net::ERR_INTERNET_DISCONNECTED"
        /**
         * Matches only when the message equals the constant exactly, so a null or differently
         * worded message counts as not offline.
         */
        fun isOfflineError(e: FacebookException): Boolean {
            return e.message != null && e.message == OFFLINE_ERROR_MESSAGE
        }

        /**
         * Joins the declined permissions with ", " in set iteration order, e.g. {"email",
         * "user_friends"} gives "email, user_friends"; an empty set gives "".
         */
        fun joinPermissions(loginResult: LoginResult): String {

            val permission = loginResult.accessToken.declinedPermissions.fold("",
                    { acc, s -> if (acc.isEmpty()) s else "$acc, $s" })
            return permission
        }

        /**
         * Returns the server's facebookRequestToken, or "" when data, the token or its text is
         * missing, so linkFacebook can receive an empty token.
         */
        fun extractRequestToken(e: FbNetworkError): String {
            var requestToken = ""
            if (!e.fbLoginErrorResponse.data?.facebookRequestToken.isNullOrEmpty()) {
                requestToken = e.fbLoginErrorResponse.data?.facebookRequestToken!!
            }

            return requestToken
        }
    }

    fun login() {

        LoginManager.getInstance().registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {

                // The result is stored first and read back, so loginState holds it for later
                // handlers and the !! cannot fail here.
                loginState.loginResult = loginResult

                val currentResult = loginState.loginResult!!

                val declinedIds = view.getSelectedIds()

                // Any overlap between the SDK's declined permissions and the view's selected ids
                // skips the server call; e.g. declined {"email"} with selected ["email"] reports
                // NO with "email".
                if (currentResult.accessToken.declinedPermissions.any { declinedIds.contains(it) }) {
                    view.onConnected()
                    view.showAccountInfo(REJECT_VALUE, FacebookLoginPresenter.joinPermissions(currentResult))
                } else {
                    // Otherwise the view gets YES, and the SDK access token string goes to the
                    // backend; tokenString is also reused later for showProfile.
                    view.showAccountInfo(ACCEPT_VALUE, FacebookLoginPresenter.joinPermissions(currentResult))
                    val tokenString = loginState.loginResult!!.accessToken.getToken()
                    val observable = coreAuth.loginWithFacebook(tokenString)
                    subscriptions.add(observable.subscribe(createSubscriber<FbLoginResponse>(
                            { response ->
                                loginState.loginResponse = response
                                // On a successful backend login the customer is shown only when
                                // the response carries one, then the view switches to its loading
                                // state.
                                view.onDisconnected()

                                //show customer
                                if(loginState.loginResponse?.data?.customer!=null) view.showCustomer(loginState.loginResponse?.data?.customer!!)

                                view.hideContent()
                                view.showEmptyState()
                                view.showLoading()
                                // subscriptions.clear() runs at the end of every terminal branch,
                                // after the view has been updated.
                                subscriptions.clear()
                            },
                            { error: Throwable ->
                                val e = FbNetworkError(error)
                                view.onDisconnected()

                                // Error code 3 is checked before any session check, so it always
                                // ends the chain with a friends error.
                                if (e.assertError(3)) {
                                    view.showFriendsError(e)
                                    subscriptions.clear()
                                    return@createSubscriber
                                }

                                //if user already logged in
                                if (coreAuth.isSessionValid()) {

                                    // With a valid session, both account-not-found and
                                    // found-but-not-connected try to link the Facebook account
                                    // using the request token from the error.
                                    if (e.isAccountNotFound() || e.isAccountFoundFbNotConnected()) {
                                        linkFacebook(extractRequestToken(e))

                                    } else if (e.isDeviceNotVerified()) {
                                        view.dismissDialog()
                                        subscriptions.clear()
                                        return@createSubscriber

                                    } else {
                                        view.showRegisterError(e)
                                        view.showConnectError(e)
                                        subscriptions.clear()
                                        return@createSubscriber
                                    }

                                } else {

                                    // Without a session, account-not-found opens a dialog with the
                                    // request token, email and name from the error data; each may
                                    // be null when the data is absent.
                                    if (e.isAccountNotFound()) {
                                        val data = e.fbLoginErrorResponse.data

                                        if (coreAuth.isSessionValid()) {
                                            view.showConnectError(e)
                                            view.dismissDialog()
                                            subscriptions.clear()
                                            return@createSubscriber
                                        }

                                        val email = data?.facebookEmail

                                        val name = data?.facebookName

                                        val requestToken = data?.facebookRequestToken

                                        view.showDialog(requestToken, email, name)
                                        subscriptions.clear()
                                        return@createSubscriber

                                    } else if (e.isAccountFoundFbNotConnected()) {

                                        // For an account found but not linked, the dialog gets the
                                        // email and token but a null name.
                                        val data = e.fbLoginErrorResponse.data

                                        if (coreAuth.isSessionValid()) {
                                            // The linkFacebook paths do not call subscriptions.clear()
                                            // here; linkFacebook calls it once its own request
                                            // finishes.
                                            linkFacebook(extractRequestToken(e))

                                        } else {
                                            val email = data?.facebookEmail
                                            val requestToken = data?.facebookRequestToken

                                            view.showDialog(requestToken, email, null)
                                            subscriptions.clear()
                                        }

                                    } else if (e.isDeviceNotVerified()) {

                                        val data = e.fbLoginErrorResponse.data

                                        if (coreAuth.isSessionValid()) {
                                            linkFacebook(extractRequestToken(e))
                                        } else {
                                            // Device verification gets the OTP token, the first
                                            // error's message (or "" when it has none), the
                                            // original SDK token and the phone number.
                                            val token = data?.otpToken
                                            val message = e.errorList[0].message ?: ""
                                            view.showProfile(token, message, tokenString, data?.phone)
                                            subscriptions.clear()
                                        }
                                    } else {
                                        // Any other error code shows both register and connect
                                        // errors before ending the chain.
                                        view.showRegisterError(e)
                                        view.showConnectError(e)
                                        subscriptions.clear()
                                    }
                                }

                            }
                    )))
                }
            }

            override fun onCancel() {
                view.onDisconnected()
                // On cancel, LoginManager.getInstance().logOut() is called, the same call made for errors that are
                // not offline.
                LoginManager.getInstance().logOut()
            }

            override fun onError(e: FacebookException) {

                // Offline errors offer a retry and keep the SDK login state; every other error
                // logs the SDK out, and the message is shown in both cases.
                view.onDisconnected()

                if (isOfflineError(e)) {
                    view.showRetry()
                } else {
                    LoginManager.getInstance().logOut()
                }

                view.showMessage(e.message!!)
            }
        })

        // These run right after registration, before any SDK result arrives.
        view.clearSession()

        view.showFriends(view.getFriendIds())
    }

    /**
     * Called from the login error paths, so its clear() also unsubscribes the finished login
     * request still held in subscriptions and ends the whole chain.
     */
    fun linkFacebook(token: String) {
        val observable = coreAuth.linkFacebook(token)
        subscriptions.add(observable.subscribe(createSubscriber<FBLinkResponse>(
                { response: FBLinkResponse ->
                    view.hideLoading()
                    subscriptions.clear()
                },
                { error: Throwable ->
                    view.onDisconnected()
                    // A link failure is reported as a friends error, the same view call used for
                    // login error code 3.
                    view.showFriendsError(FbNetworkError(error))
                    subscriptions.clear()
                }
        )))
    }
}
