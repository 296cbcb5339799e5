/*
 * Hosts a delivery-booking flow. onCreate fills the injected fields, then builds a Locator, an
 * AnalyticsTracker, a Mapper and an AppFlow from the launch intent's extras. AppFlow.start waits
 * for the callback given to mapper.onCreate. After that, the activity passes lifecycle events to
 * mapper and appFlow, sends permission results, activity results and back presses to appFlow, and
 * hides the keyboard when a tap lands outside a focused EditText.
 */
package com.obvaria.app.kilatrewrite

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.ContactsStore
import app.core.DataHolder
import app.core.EventLogger
import app.core.Inject
import app.core.LanguageResolver
import app.core.LocalizedStringProvider
import app.core.LocationComponentApi
import app.core.SessionStore
import app.core.VoucherApi
import com.obvaria.app.configservice.ConfigServiceData
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.deps.SendRewriteDepsProvider
import com.obvaria.app.kilatrewrite.utils.Mapper
import com.obvaria.app.kilatrewrite.utils.PriceFormatter
import com.obvaria.app.kilatrewrite.utils.SendPreference
import com.obvaria.app.kilatrewrite.utils.setTransparentStatusBar
import com.obvaria.asphalt.utils.DebounceBackPressListener
import com.google.android.gms.maps.model.LatLng

class SendActivity : AppCompatActivity() {

  companion object {

    const val ORDER_NUMBER_INTENT_KEY = "order_number"
    const val DELIVERY_TYPE_INTENT_KEY = "delivery_type"
    const val PICKUP_LAT_LNG_INTENT_KEY = "pickup_lat_lng"
    const val DESTINATION_LAT_LNG_INTENT_KEY = "destination_lat_lng"
    const val PICKUP_NAME_INTENT_KEY = "pickup_name"
    const val DESTINATION_NAME_INTENT_KEY = "destination_name"
    const val PICKUP_ADDRESS_INTENT_KEY = "pickup_address"
    const val DESTINATION_ADDRESS_INTENT_KEY = "destination_address"
    const val PICKUP_CONTACT_NAME = "pickup_contact_name"
    const val PICKUP_CONTACT_PHONE_NUMBER = "pickup_contact_phone_number"
    const val DESTINATION_CONTACT_NAME = "destination_contact_name"
    const val DESTINATION_CONTACT_PHONE_NUMBER = "destination_contact_phone_number"
    const val IS_SOURCE_NOTIFICATION = "is_source_notification"
  }

  /**
   * doBackPress reads appFlow only when it is called, so this object can be built before onCreate
   * assigns appFlow; onBackPressed at the end of the class routes every back press through it.
   */
  private val debounceBackPressListener = object : DebounceBackPressListener() {
    override fun doBackPress() {
      appFlow.onBackPress()
    }
  }

  private lateinit var sendPreference: SendPreference
  @Inject
  lateinit var appSessionStoreService: SessionStore
  @Inject
  lateinit var gopaySdk: ContactsStore
  @Inject
  lateinit var rideAPI: RideAPI
  @Inject
  lateinit var configService: ConfigServiceData
  @Inject
  lateinit var userService: LanguageResolver
  @Inject
  lateinit var locationComponent: LocationComponentApi
  @Inject
  lateinit var firebaseRemoteConfigService: LocalizedStringProvider
  @Inject
  lateinit var eventTracker: EventLogger
  @Inject
  lateinit var voucherServiceClient: VoucherApi
  @Inject
  lateinit var fcmDeviceTokenRetriever: DataHolder
  @Inject
  lateinit var sendApi: SendAPI
  @Inject
  lateinit var priceFormatter: PriceFormatter

  /**
   * These are assigned only in onCreate; the lifecycle, touch and result callbacks below use them
   * without checks.
   */
  private lateinit var locator: Locator
  private lateinit var appFlow: AppFlow
  private lateinit var mapper: Mapper

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must come before any use of the fields below; the cast throws ClassCastException
    // if the application does not implement SendRewriteDepsProvider.
    super.onCreate(savedInstanceState)

    (applicationContext as SendRewriteDepsProvider)
      .provideSendRewriteDeps()
      .inject(this)

    setTransparentStatusBar(this)
    setContentView(R.layout.send_rewrite_activity_send)

    val appType = getAppType(applicationContext)

    sendPreference = SendPreference.getInstance(this)

    // The same Locator instance goes to both the analytics tracker and AppFlow.
    locator = Locator(locationComponent.cache)

    val analyticsTracker =
      AnalyticsTracker(
        eventTracker,
        locator,
        firebaseRemoteConfigService
      )

    // The delivery type is computed once and given to the tracker and to AppFlow, so both start
    // from the same value.
    val deliveryType = getInitialDeliveryType()
    analyticsTracker.updateDeliveryType(deliveryType)

    mapper = Mapper(
      this,
      rideAPI,
      appType,
      firebaseRemoteConfigService
    )

    val flowShortcut = getFlowShortcut()
    appFlow =
      AppFlow(
        this,
        flowShortcut,
        deliveryType,
        userService,
        sendApi,
        rideAPI,
        mapper,
        locator,
        firebaseRemoteConfigService,
        fcmDeviceTokenRetriever,
        configService,
        voucherServiceClient,
        sendPreference,
        gopaySdk,
        analyticsTracker,
        locationComponent,
        priceFormatter
      )

    // start is not called directly; it runs inside the callback that mapper.onCreate receives.
    mapper.onCreate { appFlow.start() }
    setResultForVoucherFlow()
  }

  private fun setResultForVoucherFlow() {
    // Any non-null voucher_id, even an empty one, sets RESULT_OK right away, before the flow has
    // done anything.
    intent.getStringExtra("voucher_id")?.let {
      setResult(RESULT_OK)
    }
  }

  // A voucher launch with service type 23 starts as same-day delivery; everything else defaults to instant.
  private fun getInitialDeliveryType(): DeliveryType {
    // An explicit delivery_type extra comes first and overrides the voucher rules; for example,
    // SAMEDAY with voucher service type 14 still gives SAMEDAY.
    val deliveryType = (intent.getSerializableExtra(DELIVERY_TYPE_INTENT_KEY) as DeliveryType?)?.name

    return when {
      deliveryType != null -> {
        DeliveryType.valueOf(deliveryType)
      }
      // Service type 14 gives the same result as the else branch; a missing service_type reads as
      // -1 and also ends in INSTANT.
      intent.getStringExtra("voucher_id") != null && intent.getIntExtra("service_type", -1) == 14 -> {
        DeliveryType.INSTANT
      }
      intent.getStringExtra("voucher_id") != null && intent.getIntExtra("service_type", -1) == 23 -> {
        DeliveryType.SAMEDAY
      }
      else -> DeliveryType.INSTANT
    }
  }

  /**
   * Precedence is order number, then any coordinate, then NONE; for example, an order number
   * together with pickup coordinates gives ORDER_TRACKING, and the location extras are ignored.
   */
  private fun getFlowShortcut(): AppFlow.FlowShortcut {
    return when {
      isActivityLaunchedWithOrderNumber() -> {
        val orderNumber =
          intent.getStringExtra(ORDER_NUMBER_INTENT_KEY)
        val isSourceNotification =
          intent.getBooleanExtra(IS_SOURCE_NOTIFICATION, false)
        AppFlow.FlowShortcut.ORDER_TRACKING(
          orderNumber = orderNumber,
          isFromNotification = isSourceNotification
        )
      }
      else -> {
        val pickupLatLng =
          intent.getParcelableExtra<LatLng>(PICKUP_LAT_LNG_INTENT_KEY)
        val destinationLatLng =
          intent.getParcelableExtra<LatLng>(DESTINATION_LAT_LNG_INTENT_KEY)
        // Names, addresses and contact details can each be null; they are passed on unchanged.
        val pickup = intent.getStringExtra(PICKUP_NAME_INTENT_KEY)
        val pickupAddress = intent.getStringExtra(PICKUP_ADDRESS_INTENT_KEY)
        val pickupContactName = intent.getStringExtra(PICKUP_CONTACT_NAME)
        val pickupContactPhoneNumber = intent.getStringExtra(PICKUP_CONTACT_PHONE_NUMBER)
        val destination = intent.getStringExtra(DESTINATION_NAME_INTENT_KEY)
        val destinationAddress = intent.getStringExtra(DESTINATION_ADDRESS_INTENT_KEY)
        val destinationContactName = intent.getStringExtra(DESTINATION_CONTACT_NAME)
        val destinationContactPhoneNumber = intent.getStringExtra(DESTINATION_CONTACT_PHONE_NUMBER)
        when {
          isActivityLaunchedWithLocation(
            pickupLatLng,
            destinationLatLng
          ) -> {
            AppFlow.FlowShortcut.DEEPLINK(
              pickupLatLng,
              destinationLatLng,
              pickup,
              pickupAddress,
              destination,
              destinationAddress,
              pickupContactName = pickupContactName,
              pickupContactPhoneNumber = pickupContactPhoneNumber,
              destinationContactName = destinationContactName,
              destinationContactPhoneNumber = destinationContactPhoneNumber
            )
          }
          else -> AppFlow.FlowShortcut.NONE
        }
      }
    }
  }

  private fun isActivityLaunchedWithLocation(pickupLatLng: LatLng?, destinationLatLng: LatLng?) =
    pickupLatLng != null || destinationLatLng != null

  private fun isActivityLaunchedWithOrderNumber() =
    intent.getStringExtra(ORDER_NUMBER_INTENT_KEY) != null

  override fun onStart() {
    super.onStart()
    // mapper is notified before appFlow here, and the same order is used in onStop.
    mapper.onStart()
    appFlow.onStart()
  }

  override fun onResume() {
    super.onResume()
    mapper.onResume()
  }

  override fun onPause() {
    super.onPause()
    mapper.onPause()
  }

  override fun onStop() {
    super.onStop()
    mapper.onStop()
    appFlow.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    mapper.onDestroy()
  }

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Only ACTION_DOWN is checked, so a drag that starts inside the field keeps focus.
    if (event.action == MotionEvent.ACTION_DOWN) {
      val view = currentFocus
      if (view is EditText) {
        val outRect = Rect()
        view.getGlobalVisibleRect(outRect)
        // The raw coordinates and getGlobalVisibleRect both use screen space, so the containment
        // test compares like with like.
        if (!outRect.contains(
            event.rawX.toInt(),
            event.rawY.toInt()
          )
        ) {
          view.clearFocus()
          val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
          inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
      }
    }
    // super is always called, so the tap still reaches its target after focus is cleared.
    return super.dispatchTouchEvent(event)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // 95: location permission request
    when (requestCode) {
      // Other request codes are ignored.
      95 -> appFlow.onGpsPermissionResult(grantResults)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // 94: GPS enable request, 10: contact picker
    if (requestCode == 94) {
      // The GPS result is passed on whatever resultCode is, including cancellation.
      appFlow.onGpsResult(resultCode)
    } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
      // Only RESULT_OK picks reach appFlow; data can still be null, and then onContactSelected
      // receives null.
      appFlow.onContactSelected(data?.data)
    }
  }

  /**
   * Back presses never go to the default handler directly; they go through the listener declared
   * at the top.
   */
  override fun onBackPressed() = debounceBackPressListener.onBackPress()
}
