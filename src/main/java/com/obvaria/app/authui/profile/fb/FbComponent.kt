/*
 * A FrameLayout that draws a Facebook login button and acts as the view for FacebookLoginPresenter
 * through the app.core.FbConnectListener callbacks. The init block injects dependencies and
 * inflates the layout, and attach must then be called to supply the activity, dispatcher and
 * listener and to build the presenter. After that, a click calls onCancel on the listener and
 * starts presenter.login(). The presenter's results come back through the overridden callbacks,
 * which show dialogs, post events to eventQueue, dispatch actions or record analytics. The
 * callbacks share the activity, fbPresenter and loginView fields.
 */
package com.obvaria.app.authui.profile.fb

import app.core.Action6
import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.AllowFacebookEvent

import app.core.AuthActionDispatcher
import app.core.AuthApp
import app.core.AuthData
import app.core.CoreAuthService
import app.core.AuthDialogComponent
import app.core.AuthFlow
import app.core.DeviceSessionEvent
import app.core.EventQueue2
import app.core.FacebookAuthDoneEvent
import app.core.FacebookLoginManagerHolder
import app.core.FacebookLoginPresenter
import app.core.FailureEvent
import app.core.FbConnectSelectedEvent
import app.core.FbLinkEvent
import app.core.Inject
import app.core.LoginEvent
import com.appsflyer.AppsFlyerLib
import com.obvaria.app.api.customer.Customer
import com.obvaria.app.api.fbconnect.FbNetworkError
import app.core.OtpCallback2
import app.core.AnalyticsPreferences
import app.core.DepsProvider
import app.core.randomNumberOf
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import app.core.LauncherProvider
import com.obrivia.app.R

class FbComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr), app.core.FbConnectListener {

  /**
   * Stays null until attach runs, so a click handled before then cannot reach login().
   */
  var fbPresenter: FacebookLoginPresenter? = null

  /**
   * Set only by attach. Any callback that builds a dialog or reads the activity before attach
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var activity: Activity
  var actionCreator: AuthActionDispatcher? = null

  // Dialog shown when there is no internet connection
  private var loginView: AuthFlow? = null

  /**
   * This nested interface is separate from app.core.FbConnectListener, which the class itself
   * implements. It receives the onCancel and onRetry calls.
   */
  interface FbConnectListener {
    fun onRetry()
    fun onCancel()
  }

  /**
   * The layout is inflated in init, so this works right after construction, even before attach.
   */
  fun setFbButtonTitle(title: String) = findViewById<TextView>(R.id.text_fb_cta).setText(title)

  /**
   * Filled by the inject call in init, before the layout is inflated.
   */
  @Inject lateinit var eventQueue: EventQueue2

  @Inject lateinit var authData: AuthData

  @Inject lateinit var coreAuth: CoreAuthService

  /**
   * Set only by attach. showEmptyState and hideLoading read it, so they throw if called earlier.
   */
  private lateinit var fbConnectListener: FbConnectListener

  fun attach(
    activity: Activity,
    actionCreator: AuthActionDispatcher?,
    fbConnectListener: FbConnectListener
  ) {
    this.activity = activity
    this.actionCreator = actionCreator
    this.fbConnectListener = fbConnectListener
    // Built here and not in init because it needs the injected coreAuth and authData. Each call to
    // attach replaces the earlier presenter.
    this.fbPresenter = FacebookLoginPresenter(this, coreAuth, authData)

    this.findViewById<RelativeLayout>(R.id.auth_fb_login).setOnClickListener(object :
      DebounceClickListener() {
      override fun doClick(v: View) {
        // The host's onCancel runs before login starts, on every debounced click.
        fbConnectListener.onCancel()
        fbPresenter?.login()
      }
    })
  }

  /**
   * The progress bar starts hidden, so only the login button is visible until onDisconnected or
   * another caller changes it.
   */
  init {
    AuthApp.getAuthUiComponent().inject(this)
    View.inflate(context, R.layout.auth_fb_button, this)
    this.findViewById<ProgressBar>(R.id.progress_fb_connect).visibility = View.GONE
  }

  private fun dismissLoginView() {
    loginView?.cancel()
  }

  /**
   * Despite the callback's name, this opens a single-action "already connected" dialog on the
   * attached activity.
   */
  override fun dismissDialog() {
      SingleActionDialogCard(activity,
          context.getString(R.string.authui_fb_already_connected_title),
          context.getString(R.string.authui_fb_already_connected_message),
          Illustration.PAY_SPOT_HERO_TOPUP_FAILED,
          "OK").show()
  }

  override fun showProfile(
    title: String?,
    message: String,
    fbToken: String,
    joiningFrom: String?
  ) {
    // The four values go to the dispatcher unchanged. Nothing happens when actionCreator is null.
    actionCreator?.dispatch(Action6.OpenWithTitle(title, message, fbToken, joiningFrom))
  }

  override fun showMessage(message: String) {
    // The source label "FB Response" tells these failures apart from the "Backend" ones posted by
    // showConnectError.
    eventQueue.post(FailureEvent(message, "FB Response"))
  }

  override fun showFriendsError(networkError: FbNetworkError) {
    // The !! throws NullPointerException if no localized error is returned.
    val error = networkError.getErrorWithLocalization(context)!!
    SingleActionDialogCard(
            activity,
            error.messageTitle,
            error.message,
            Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION, "OK").show()
  }

  override fun showEmptyState() {
    fbConnectListener.onRetry()
  }

  override fun onConnected() {
      SingleActionDialogCard(activity,
              context.getString(R.string.authui_fb_permission_error_title),
              context.getString(R.string.authui_fb_permission_error_message),
              Illustration.PAY_SPOT_HERO_PHONE_NUMBER_NOT_REGISTERED,
              context.getString(R.string.authui_ok)
      ).show()
  }

  override fun showConnectError(fbLoginNetworkError: FbNetworkError) {
    // Only the logging message is posted. No UI is shown here.
    eventQueue.post(FailureEvent(fbLoginNetworkError.getErrorMessageForLogging(), "Backend"))
  }

  override fun onDisconnected() {
    // Puts the button back in its idle state: progress hidden, login row visible.
    findViewById<ProgressBar>(R.id.progress_fb_connect).visibility = View.GONE
    findViewById<RelativeLayout>(R.id.auth_fb_login).visibility = View.VISIBLE
  }

  override fun showLoading() {
    // Posts FacebookAuthDoneEvent with the cached customer id. No progress view is changed.
    eventQueue.post(FacebookAuthDoneEvent(coreAuth.sessionCache.customerId))
  }

  override fun hideLoading() {
    fbConnectListener.onRetry()
  }

  override fun showDialog(title: String?, profilepic: String?, name: String?) {
    // The activity's class is sent along with the profile details.
    actionCreator?.dispatch(
        Action6.OpenAuthentication(activity::class.java, title, profilepic, name))
  }

  /**
   * Each call builds a new list from the string-array resource, so callers can change it without
   * touching the resource data.
   */
  override fun getSelectedIds(): MutableList<String> {
    val friendsList = mutableListOf<String>()
    friendsList.addAll(resources.getStringArray(R.array.fb_connect_request_ids).toList())
    return friendsList
  }

  override fun getFriendIds(): MutableList<String> {
    val friendsList = mutableListOf<String>()
    friendsList.addAll(resources.getStringArray(R.array.fb_connect_friends_ids).toList())
    return friendsList
  }

  /**
   * Saves the customer's signup country, tracks a login event, posts a device-session event and
   * tags AppsFlyer with the customer's email and id. The map below reads sessionCache, while the
   * event and AppsFlyer read the customer object.
   */
  override fun showCustomer(customer: Customer) {
    var analyticsPreferences =
        AnalyticsPreferences(context.applicationContext as android.app.Application)
    val signedUpCountry = customer.signedUpCountry
    analyticsPreferences.signedUpCountry = signedUpCountry
    val eventTracker =
        (context.applicationContext as DepsProvider).appComponent()
            .eventTracker()
    val sessionCache = coreAuth.sessionCache
    // linkedMapOf keeps insertion order, so the tracker gets the keys in the order they are put.
    val customerData = linkedMapOf<String, Any?>()
    customerData.apply {
      put("Identity", sessionCache.customerId)
      put("CustomerId", sessionCache.customerId)
      put("UserEmail", sessionCache.email)
      put("SignedUpCountry", sessionCache.country)
      put("UserPhone", sessionCache.phone)
      put("UserName", sessionCache.name)
      put("Name", sessionCache.name)
      put("Email", sessionCache.email)
      put("Phone", sessionCache.phone)
      put("lastUpdatedTime", RegexUtil.formatedTimeStamp())
      // Derived from the cached customer id by randomNumberOf.
      put("Random Number", randomNumberOf(sessionCache.customerId))
    }
    eventTracker.track(LoginEvent(sessionCache.customerId, sessionCache.email, customerData))
    eventQueue.post(
        DeviceSessionEvent(
            customer.name,
            customer.email,
            customer.phone,
            customer.id,
            coreAuth.sessionCache.accessToken
        )
    )
    AppsFlyerLib.getInstance().setUserEmails(customer.email)
    AppsFlyerLib.getInstance().setCustomerUserId(customer.id)
  }

  override fun showRegisterError(fbLoginNetworkError: FbNetworkError) {
    // This local shadows the parameter with its localized form, and the !! throws
    // NullPointerException if that form is null.
    var fbLoginNetworkError = fbLoginNetworkError.getErrorWithLocalization(context)!!
    PositiveNegativeDialogCard(activity,
        fbLoginNetworkError.messageTitle,
        fbLoginNetworkError.message,
        Illustration.PAY_SPOT_HERO_TOPUP_FAILED,
        context.getString(R.string.authui_retry),
        {
            // Retry runs login again on the current presenter. The cancel lambda below is empty.
            this.fbPresenter?.login()
        },
        context.getString(com.obvaria.app.initgps.R.string.cancel_button), {
    }).show()
  }

  override fun showAccountInfo(
    status: String,
    declinedPermissions: String
  ) {
    eventQueue.post(
        AllowFacebookEvent(
            status,
            declinedPermissions,
            "FB Connect"
        )
    )
  }

  override fun showRetry() {
    // loginView is assigned inside this callback, and the show call further down depends on that.
    AsphaltThemeManager.getIllustrationDrawableId(
        activity, Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION) { id ->
        loginView = AuthDialogComponent(
                        context.getString(R.string.error_generic_title),
                        context.getString(R.string.auth_facebook_retry_description),
                        context.getString(R.string.authui_try_again),
                        id,
                        object : DebounceClickListener() {
                          override fun doClick(v: View) {
                            // The dialog is cancelled before the settings screen is opened.
                            dismissLoginView()
                            val settingActivity = Intent("android.settings.SETTINGS")
                            // resolveActivity returns null when no app handles the intent, and
                            // startActivity would then throw ActivityNotFoundException.
                            if (settingActivity.resolveActivity(context.packageManager) != null) {
                              this@FbComponent.activity.startActivity(settingActivity)
                            } else {
                              IllegalStateException("Can't launch network settings")
                            }
                          }
                        })
    }
    // The dialog is shown only if the callback above has already assigned loginView and the
    // activity implements OtpCallback2. Otherwise nothing is shown.
    if (this.activity is OtpCallback2) {
    loginView?.show(this.activity,
            this.actionCreator,
            this.activity as OtpCallback2)
    }
  }

  /**
   * The list passed to validatePermissions and createLoginRequest comes from getFriendIds, which
   * reads the fb_connect_friends_ids resource.
   */
  override fun showFriends(fbPermissions: MutableList<String>) {
    val loginManager = FacebookLoginManagerHolder.getInstance()
    val fbIds = getFriendIds()
    FacebookLoginManagerHolder.validatePermissions(
        fbIds)
    val facebookRequest = loginManager.createLoginRequest(
        fbIds)
    loginManager.logIn(
        FacebookLoginManagerHolder.ActivityStarter(activity), facebookRequest)
  }

  override fun clearSession() {
    // The event carries the attached activity's fully qualified class name.
    this.eventQueue.post(
        FbConnectSelectedEvent(this.activity::class.java.name))
  }

  override fun hideContent() {
    // Posts a fixed "FB Connect" source label together with the value 3.
    eventQueue.post(FbLinkEvent("FB Connect", 3))
  }

}
