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
import app.core.u299
import app.core.u29e
import app.core.u3b9u491
import app.core.u4cfu408

class FacebookLoginPresenter {

    val view: FbConnectListener
    val coreAuth: CoreAuthService

    var subscriptions: CompositeSubscription = CompositeSubscription()
    var loginState: LoginState = LoginState()

    val callbackManager: u299 = CallbackManagerImpl()

    private val authData: AuthData

    constructor(view: FbConnectListener, coreAuth: CoreAuthService, authData: AuthData) {
        this.view = view
        this.coreAuth = coreAuth
        this.authData = authData
    }

    class ProductCardHolder(parent: ViewGroup, var onCardClick:(Card, Int)->Unit) : CardViewHolder {

        override val itemView: View

        private val productLogo: ImageView
        private val titleView: TextView
        private val descView: TextView
        private val articleImage: ImageView
        private val gradient: View
        private val buttonView: TextView
        private val buttonTitle: TextView

        /**
         * layoutId is never read; bind passes the same literal to ImageLoader.loadSized directly.
         */
        private val layoutId = 2131231595

        init {
            itemView = LayoutInflater.from(parent.context).inflate(2131494086, parent, false)

            productLogo = itemView.findViewById<ImageView>(R.id.product_logo)
            titleView = itemView.findViewById<TextView>(R.id.article_title_view)
            descView = itemView.findViewById<TextView>(R.id.article_desc_view)
            articleImage = itemView.findViewById<ImageView>(R.id.article_image_view)
            gradient = itemView.findViewById(R.id.gradient)
            buttonView = itemView.findViewById<TextView>(R.id.card_button)
            buttonTitle = itemView.findViewById<TextView>(R.id.card_button_title)
        }

        override fun bind(card: Card, position: Int, scrollDirection: Boolean) {
            // The product logo is only loaded when scrollDirection is true, so otherwise it keeps
            // whatever was loaded before.
            if (scrollDirection) {
                ImageLoader.loadCropped(productLogo, card.logoUrl, FitMode.CROP)
            }
            titleView.text = card.content.title

            val layoutParams = articleImage.layoutParams
            layoutParams.width = card.content.imageWidth
            layoutParams.height = card.content.imageHeight
            articleImage.layoutParams = layoutParams
            // The gradient shares the image's LayoutParams object, so both views take the card's
            // image width and height.
            gradient.layoutParams = layoutParams

            titleView.text = card.content.title
            ImageLoader.loadSized(articleImage, card.content.imageUrl, card.content.imageWidth, card.content.imageHeight, 2131231595)

            // With a sub-description the action goes on buttonView; without one it goes on
            // buttonTitle and buttonView is hidden.
            if (card.content.subDescription.isNotBlank()) {
                descView.text = card.content.subDescription
                descView.visibility = View.VISIBLE
                buttonTitle.visibility = View.GONE

                bindButton(buttonView, card, position)
            }
            else {
                descView.visibility = View.GONE
                buttonView.visibility = View.GONE
                bindButton(buttonTitle, card, position)
            }

            val action = card.content.actions.firstOrNull()
            if(action != null && action.deepLink.isNotBlank()) {
                itemView.setOnClickListener(ItemClickListener(this, card, position))
            }
        }

        private fun bindButton(view: TextView, card: Card, position: Int) {
            val action = card.content.actions.firstOrNull()
            if(action !=null) {
                if (action.deepLink.isNotBlank()) {
                    view.setOnClickListener(ButtonClickListener(this, view, card, position))
                    // When the action has a deep link, this replaces the item click listener set
                    // in bind with an ArticleClickListener.
                    itemView.setOnClickListener(ArticleClickListener(this, view, card, position))
                }

                // When the description is blank, the view's visibility is left unchanged here.
                if (action.description.isNotBlank()) {
                    view.text = action.description
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {

        internal var ACCEPT_VALUE = "YES"

        internal var REJECT_VALUE = "NO"

        private var OFFLINE_ERROR_MESSAGE = "net::ERR_INTERNET_DISCONNECTED"
        fun isOfflineError(e: FacebookException): Boolean {
            // Matched by exact message text, so an offline failure with any other wording goes
            // down the non-offline path.
            return e.message != null && e.message == OFFLINE_ERROR_MESSAGE
        }

        fun joinPermissions(loginResult: u3b9u491.u131): String {

            // Joins declined permissions with ", " and no leading separator: ["email",
            // "user_friends"] gives "email, user_friends"; an empty list gives "".
            val permission = loginResult.ˏ.declinedPermissions.fold("",
                    { acc, s -> if (acc.isEmpty()) s else "$acc, $s" })
            return permission
        }

        fun extractRequestToken(e: FbNetworkError): String {
            var requestToken = ""
            // Returns "" when the error data, the token or both are missing, so callers always get
            // a non-null string to pass to linkFacebook.
            if (!e.fbLoginErrorResponse.data?.facebookRequestToken.isNullOrEmpty()) {
                requestToken = e.fbLoginErrorResponse.data?.facebookRequestToken!!
            }

            return requestToken
        }
    }

    fun login() {

        u4cfu408.ˋ().ˋ(callbackManager, object: u29e<u3b9u491.u131> {
            override fun ॱ(loginResult: u3b9u491.u131) {

                loginState.loginResult = loginResult

                val currentResult = loginState.loginResult!!

                val declinedIds = view.getSelectedIds()

                // The login counts as rejected when any permission Facebook reports as declined is
                // also among the ids the view returns from getSelectedIds; only otherwise is the
                // token exchanged with the backend.
                if (currentResult.ˏ.declinedPermissions.any { declinedIds.contains(it) }) {
                    view.onConnected()
                    view.showAccountInfo(REJECT_VALUE, FacebookLoginPresenter.joinPermissions(currentResult))
                } else {
                    view.showAccountInfo(ACCEPT_VALUE, FacebookLoginPresenter.joinPermissions(currentResult))
                    val tokenString = loginState.loginResult!!.ˏ.getToken()
                    val observable = coreAuth.loginWithFacebook(tokenString)
                    subscriptions.ˏ(Observable.ˊ(createSubscriber<FbLoginResponse>(
                            { response ->
                                loginState.loginResponse = response
                                view.onDisconnected()

                                //show customer
                                if(loginState.loginResponse?.data?.customer!=null) view.showCustomer(loginState.loginResponse?.data?.customer!!)

                                view.hideContent()
                                view.showEmptyState()
                                view.showLoading()
                                // subscriptions.ॱ() runs at the end of every terminal branch,
                                // after the view has been updated.
                                subscriptions.ॱ()
                            },
                            { error: Throwable ->
                                val e = FbNetworkError(error)
                                view.onDisconnected()

                                // Error code 3 is handled before the session check and ends the
                                // flow with a friends error whatever the session state is.
                                if (e.assertError(3)) {
                                    view.showFriendsError(e)
                                    subscriptions.ॱ()
                                    return@createSubscriber
                                }

                                //if user already logged in
                                if (coreAuth.isSessionValid()) {

                                    if (e.isAccountNotFound() || e.isAccountFoundFbNotConnected()) {
                                        linkFacebook(extractRequestToken(e))

                                    } else if (e.isDeviceNotVerified()) {
                                        view.dismissDialog()
                                        subscriptions.ॱ()
                                        return@createSubscriber

                                    } else {
                                        view.showRegisterError(e)
                                        view.showConnectError(e)
                                        subscriptions.ॱ()
                                        return@createSubscriber
                                    }

                                } else {

                                    if (e.isAccountNotFound()) {
                                        val data = e.fbLoginErrorResponse.data

                                        // This session check repeats the outer one, which already
                                        // found the session invalid on this branch, so this block
                                        // is not reached.
                                        if (coreAuth.isSessionValid()) {
                                            view.showConnectError(e)
                                            view.dismissDialog()
                                            subscriptions.ॱ()
                                            return@createSubscriber
                                        }

                                        val email = data?.facebookEmail

                                        val name = data?.facebookName

                                        val requestToken = data?.facebookRequestToken

                                        // The dialog gets the Facebook email, name and request
                                        // token from the error data; any of them may be null.
                                        view.showDialog(requestToken, email, name)
                                        subscriptions.ॱ()
                                        return@createSubscriber

                                    } else if (e.isAccountFoundFbNotConnected()) {

                                        val data = e.fbLoginErrorResponse.data

                                        if (coreAuth.isSessionValid()) {
                                            // The linkFacebook paths do not call subscriptions.ॱ()
                                            // here; linkFacebook calls it once its own request
                                            // finishes.
                                            linkFacebook(extractRequestToken(e))

                                        } else {
                                            val email = data?.facebookEmail
                                            val requestToken = data?.facebookRequestToken

                                            // No name is passed here, unlike the account-not-found
                                            // dialog.
                                            view.showDialog(requestToken, email, null)
                                            subscriptions.ॱ()
                                        }

                                    } else if (e.isDeviceNotVerified()) {

                                        val data = e.fbLoginErrorResponse.data

                                        if (coreAuth.isSessionValid()) {
                                            linkFacebook(extractRequestToken(e))
                                        } else {
                                            val token = data?.otpToken
                                            // Reads the first entry of errorList without a bounds
                                            // check, so an empty list throws here; a null message
                                            // becomes "".
                                            val message = e.errorList[0].message ?: ""
                                            // The Facebook token from the login result is passed
                                            // along with the OTP token so the flow can continue
                                            // after verification.
                                            view.showProfile(token, message, tokenString, data?.phone)
                                            subscriptions.ॱ()
                                        }
                                    } else {
                                        view.showRegisterError(e)
                                        view.showConnectError(e)
                                        subscriptions.ॱ()
                                    }
                                }

                            }
                    ), observable))
                }
            }

            override fun ˋ() {
                view.onDisconnected()
                // On cancel, u4cfu408.ˋ().ॱ() is called, the same call made for errors that are
                // not offline.
                u4cfu408.ˋ().ॱ()
            }

            override fun ˊ(e: FacebookException) {

                view.onDisconnected()

                if (isOfflineError(e)) {
                    view.showRetry()
                } else {
                    u4cfu408.ˋ().ॱ()
                }

                // Runs after either branch above, so a retry prompt and the message can both be
                // shown; the !! throws if the exception has no message.
                view.showMessage(e.message!!)
            }
        })

        // Runs right after the callback is registered, before any login result has come back.
        view.clearSession()

        view.showFriends(view.getFriendIds())
    }

    fun linkFacebook(token: String) {
        val observable = coreAuth.linkFacebook(token)
        subscriptions.ˏ(Observable.ˊ(createSubscriber<FBLinkResponse>(
                { response: FBLinkResponse ->
                    view.hideLoading()
                    subscriptions.ॱ()
                },
                { error: Throwable ->
                    view.onDisconnected()
                    view.showFriendsError(FbNetworkError(error))
                    subscriptions.ॱ()
                }
        ), observable))
    }
}
