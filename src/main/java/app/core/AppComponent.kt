/*
 * Builds the app's shared services once, in the constructor, and exposes them through the
 * OrderServiceHost getters. The init block creates them in dependency order: location first, then
 * analytics, whose callback reads the location cache. Next come the network stack, carrying the
 * analytics interceptor and session label, then auth, which needs the network client, then the
 * order summary component, which needs auth, the tracker and the client. Request headers come from
 * the auth session cache and the cached location. At the end, when a session token exists, a login
 * event with user, device and location properties is sent, and push token registration starts.
 */
package app.core

import android.app.Application
import com.obvaria.gopay.sdk.widget.deeplink.PaymentWidgetDeeplinkHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.TreeSet

/**
 * Abstract, so a subclass supplies any OrderServiceHost members not overridden here. The passed
 * networkConfig is changed during construction, because the analytics interceptor is appended to
 * its interceptors list.
 */
abstract class AppComponent(
  application: Application,
  analyticsConfig: AnalyticsConfig,
  networkConfig: NetworkConfig,
  notificationConfig: NotificationConfig,
  configurationsConfig: ConfigurationConfig,
  authConfig: AuthConfig,
  locationConfig: LocationConfig
) : OrderServiceHost {
  private val application = application

  private val analyticsTracker: AnalyticsModule.AnalyticsTracker2

  private val authDataSource: CoreAuthService

  private val networkComponent: NetworkComponent

  private val orderSummaryContract: OrderSummaryContract2

  private val notificationConfig: NotificationConfig = notificationConfig

  /**
   * Backs provide(), which hands out handlers by ComponentKey.
   */
  private val injector = OrderStepMapper.TypedComponentMap()

  /**
   * Serves getActivity() and isActive(), and decides at construction whether location updates are
   * subscribed.
   */
  protected val activityHost = OrderStepMapper.ActivityTracker(application)

  private val renderer = PushNotificationManager(application, notificationConfig)

  private val networkRegistry: ApplicationComponent

  private val appConfigurator: AppConfigurator = AppConfigurator(application, analyticsConfig, networkConfig, notificationConfig, configurationsConfig, authConfig, locationConfig)

  private val authManager: AuthFactory

  private val locationComponent: LocationComponentApi

  init {
    val locationComponentApi = LocationComponent.DEFAULT
    // Built first because the analytics callback and updateCountry both read this component's
    // cache.
    locationComponent = DaggerLocationComponent.builder().setApplication(application).setConfig(locationConfig).build().getRouter()
    // Whenever the callback runs, it copies the cached location into the analytics properties when
    // one is present, then refreshes the reported country.
    analyticsTracker = AnalyticsModule.AnalyticsTracker2(application, analyticsConfig, object : LocationCallback {
      override fun execute() {
        val userLocation = locationComponent.getCache().getUserLocation()
        val location = userLocation.location
        if (location != null) {
          this@AppComponent.getAnalyticsTracker().propertyProvider.updateLocation(location)
        }
        updateCountry(userLocation)
      }
    })
    // Added before networkConfig is handed to the builder below, which is what lets the built
    // network component see the interceptor.
    networkConfig.interceptors.add(analyticsTracker.interceptor)
    // The label is read on each getValue call, so it follows the current analytics session instead
    // of a copied value.
    networkRegistry = SessionBuilder.builder().setApplication(application).setTracker(object : StringSupplier2 {
      override fun getValue() = analyticsTracker.session.label
    }).setConfig(networkConfig).build()
    networkComponent = networkRegistry.getNetworkComponent()
    val client = networkComponent.getClient()
    // Needs the network client and the event tracker, so it can only be built after both exist.
    authManager = AuthFactory(authConfig, application, client, analyticsTracker.eventTracker)
    networkComponent.setAuthListener(HeaderProvider(authManager.create().getSessionCache()))
    networkComponent.setAuthenticator(authManager.createAuthenticator())
    networkComponent.setAuthListener(LanguageHeaderProvider(authManager.create().getSessionCache(), configurationsConfig.appType))
    authDataSource = authManager.create()
    // Takes authDataSource as an argument, so this must run after the assignment above.
    orderSummaryContract = DaggerAppComponent.builder().setApplication(application).setNetwork(configurationsConfig).setAnalytics(authDataSource).setImageLoader(analyticsTracker.eventTracker).setAppConfig(networkComponent.getClient()).setRemoteConfig(FirebaseRemoteConfig.getInstance()).setStorage(configurationsConfig.appType.config).getComponent().getComponent()
    orderSummaryContract.hide()
    // Subscribes only while an activity is active; both handlers are empty, so emitted locations
    // and errors are ignored here.
    if (activityHost.isActive()) {
      locationComponent.getTracker().getLocationFlow().subscribeWith({ _: UserLocation -> }, { _: Throwable -> })
    }
    // This provider reads locationComponent on each request, not at registration.
    networkComponent.setAuthListener(LocationHeaderProvider(this))
    val deeplinkHandler = PaymentWidgetDeeplinkHandler(application, authDataSource.getSessionCache(), analyticsTracker, renderer, analyticsTracker.session.label)
    // Identifies the signed-in user to the event tracker with profile, device and location properties.
    if (deeplinkHandler.hasAccessToken()) {
      val eventTracker = deeplinkHandler.eventTracker
      val userId = deeplinkHandler.user.getUserId()
      val email = deeplinkHandler.user.getEmail()
      // properties receives the user entries first and the location entries after them; in a
      // LinkedHashMap a later put of the same key replaces the value but keeps the key's first
      // position.
      val properties = LinkedHashMap<String, Any?>()
      val userProperties = LinkedHashMap<String, Any?>()
      if (deeplinkHandler.hasAccessToken()) {
        userProperties["Identity"] = deeplinkHandler.user.getUserId()
        userProperties["CustomerId"] = deeplinkHandler.user.getUserId()
        userProperties["Preferred Language"] = toLanguageName(deeplinkHandler.user.getLanguage())
        userProperties["UserName"] = deeplinkHandler.user.getName()
        userProperties["UserEmail"] = deeplinkHandler.user.getEmail()
        userProperties["UserPhone"] = deeplinkHandler.user.getPhone()
        userProperties["Random Number"] = randomNumberOf(deeplinkHandler.user.getUserId())
      }
      // Signup date and push token are added only when non-blank, so blank values never reach the
      // tracker.
      if (deeplinkHandler.user.getSignupDate().isNotBlank()) {
        userProperties["user_signup_date"] = deeplinkHandler.user.getSignupDate()
      }
      if (deeplinkHandler.user.getPushToken().isNotBlank()) {
        userProperties["pushToken"] = deeplinkHandler.user.getPushToken()
      }
      // Added last among the user entries, so a key it shares with an earlier entry overwrites
      // that entry.
      userProperties.putAll(AppInfo2.getPlayServicesInfo(deeplinkHandler.application))
      properties.putAll(userProperties)
      val locationProperties = LinkedHashMap<String, Any?>()
      // Starts from the tracker's current event properties, then adds the last S2ID update and the
      // current country from location preferences.
      locationProperties.putAll(deeplinkHandler.analyticsComponent.propertyProvider.eventProperties)
      locationProperties["S2ID_last_updated"] = deeplinkHandler.analyticsComponent.locationPreferences.s2IdLastUpdate
      locationProperties["CurrentCountry"] = deeplinkHandler.analyticsComponent.locationPreferences.currentCountry
      properties.putAll(locationProperties)
      eventTracker.track(LoginEvent(userId, email, properties))
    }
    // Started last, after the auth source and deeplink handler it is given have been created.
    val userService = NotificationTokenPublisher(renderer, authDataSource, deeplinkHandler)
    userService.startPushRegistrationService()
  }

  /**
   * Ordered by provider name; because the comparator returns 0 when names are equal, two handlers
   * with the same provider name count as one element.
   */
  private val notificationHandlers: TreeSet<PushHandler> = TreeSet(NotificationHandlerComparator)

  override fun setHandler(notificationHandler: PushHandler) {
    notificationHandlers.plus(notificationHandler)
    // The list is replaced by a copy with the handler appended, so a reference to the old list
    // held elsewhere keeps its old contents; repeated handlers are appended again.
    renderer.notificationConfig.productHandlers = ArrayList(renderer.notificationConfig.productHandlers).apply {
      add(notificationHandler)
    }
  }

  override fun getApplication(): Application = application

  override fun getAnalyticsTracker(): AnalyticsModule.AnalyticsTracker2 = analyticsTracker

  override fun getAuthDataSource(): CoreAuthService = authDataSource

  override fun getNetworkComponent(): NetworkComponent = networkComponent

  override fun getOrderSummaryContract(): OrderSummaryContract2 = orderSummaryContract

  override fun getRenderer(): PushNotificationManager = renderer

  override fun getLocationComponent(): LocationComponentApi = locationComponent

  override fun getActivity() = activityHost.getActivity()

  override fun isActive() = activityHost.isActive()

  override fun <T : KeyedHandler<*, *>> provide(key: ComponentKey<T>) =
    injector.provide(key)

  /** Called after the user switched country, so analytics report the country now in the cache. */
  fun onCountryChanged() = updateCountry(locationComponent.getCache().getUserLocation())

  /**
   * Writes the country code only when the variant name equals one of the two listed values and the
   * location has a country; in all other cases the previous currentCountry stays.
   */
  private fun updateCountry(userLocation: UserLocation) {
    val appVariant = orderSummaryContract.map.appType.name
    if (appVariant == "GojekSingapore" || appVariant == "") {
      val country = userLocation.country
      if (country != null) {
        analyticsTracker.locationPreferences.currentCountry = country.code
      }
    }
  }

  private object NotificationHandlerComparator : Comparator<PushHandler> {
    /**
     * Plain String compareTo, so names sort lexicographically by char code, for example "A" before
     * "a".
     */
    override fun compare(o1: PushHandler, o2: PushHandler): Int = o1.getProviderName().compareTo(o2.getProviderName())
  }

  /**
   * Adds location headers to each request from the location cache of the outer AppComponent.
   */
  class LocationHeaderProvider internal constructor(private val outer: AppComponent) : HeaderSource {
    /**
     * One map is reused across calls, so each call overwrites the values left by the previous one.
     */
    private val headers: MutableMap<String, String> = mutableMapOf(decode(null, null, 127, byteArrayOf()).intern() to "", "X-Location-Accuracy" to "")

    override fun getHeaders(): Map<String, String> {
      // With no cached location, an empty map is returned and neither header is sent.
      val location = outer.locationComponent.getCache().getUserLocation().location ?: return emptyMap()
      // Formatted as "latitude,longitude"; for latitude 1.5 and longitude 103.8 the value is
      // "1.5,103.8".
      headers.put(decode(null, null, 127, byteArrayOf()).intern(), "${location.latitude},${location.longitude}")
      // The same mutable instance is returned every time, not a copy.
      return headers.also {
        it["X-Location-Accuracy"] = location.accuracy.toString()
      }
    }

    private companion object {
      private val table = charArrayOf()
      private const val SHIFT = 72
      private val decodeChars = true
      private val decodeBytes = true

      // Rebuilds a string from table indexes stored in reverse order.
      fun decode(chars: CharArray?, codes: IntArray?, offset: Int, bytes: ByteArray?): String {
        if (decodeBytes) {
          val length = bytes!!.size
          val result = CharArray(length)
          for (i in 0 until length) {
            // Output char i comes from the byte at the mirrored position length-1-i; that byte
            // plus offset indexes table, and SHIFT is subtracted from the char found there.
            result[i] = (table[bytes[length - 1 - i] + offset].code - SHIFT).toChar()
          }
          return String(result)
        }
        if (decodeChars) {
          val length = chars!!.size
          val result = CharArray(length)
          for (i in 0 until length) {
            result[i] = (table[chars[length - 1 - i].code - offset].code - SHIFT).toChar()
          }
          return String(result)
        }
        val length = codes!!.size
        val result = CharArray(length)
        for (i in 0 until length) {
          result[i] = (table[codes[length - 1 - i] - offset].code - SHIFT).toChar()
        }
        return String(result)
      }
    }
  }
}
