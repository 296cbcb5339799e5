/*
 * Hosts the ride-booking screen. onCreate injects dependencies, styles the status bar by API
 * level, picks a launch target from the intent and app type, and normalises the service type. It
 * then builds the map manager, the consumer client and the RideScreenManager that drives the flow;
 * the flow starts only once the map reports it is created. Lifecycle, back, permission and
 * activity-result callbacks are forwarded to that manager. onStart also watches for country
 * changes and offers a dialog that either relaunches this screen or leaves it, and the
 * CompositeSubscription shared with the manager is released in onDestroy.
 */
package com.obvaria.app.ride

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceBackPressListener
import com.obvaria.gopay.sdk.widget.paymentMethods.model.GoPayPaymentMethodResult
import com.obvaria.location.country.Country
import com.obvaria.orders.dfs.RatingsHandler
import app.core.AnalyticsTracker2
import app.core.AppComponent
import app.core.RidePreference
import app.core.EventTracker
import rx.subscriptions.CompositeSubscription
import app.core.ColorResolver
import app.core.DataHolder
import app.core.SnapCardStateListener
import app.core.ContactsStore
import app.core.HomeIntents
import app.core.InfoBottomSheetDialog
import app.core.Inject
import app.core.LanguageResolver
import app.core.LaunchResolver
import app.core.LauncherProvider
import app.core.LocalizedStringProvider
import app.core.OrderServiceRegistry
import app.core.OrderServiceHost
import app.core.PhoneMaskingViewModel
import app.core.PriceFormatter2
import app.core.FareFormatter
import app.core.OrdersSdk
import app.core.RideConsumerClient
import app.core.LocationMapper
import app.core.DepsProvider
import app.core.RideScreenManager
import app.core.SnapCardHost
import rx.Subscription
import app.core.Tagger
import app.core.TransportIntents
import app.core.VoucherApi
import com.obvaria.app.kilatrewrite.getAppType
import app.core.createCountryDialog
import app.core.setMarginTopOnFAB
import org.json.JSONObject

class RideActivity : AppCompatActivity(), SnapCardHost {
    /**
     * These six fields are assigned inside onCreate. Reading any of them before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMapManager: LocationMapper
    private lateinit var cabrioSDKManager: RideConsumerClient
    private lateinit var appFlow: RideScreenManager
    private lateinit var ridePreference: RidePreference
    private lateinit var analyticsTracker: AnalyticsTracker2
    private lateinit var launcher: OrderServiceHost

    /**
     * Filled by the rideComponent injector at the start of onCreate, and only read after that
     * call.
     */
    @Inject lateinit var voucherServiceClient: VoucherApi
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var tagger: Tagger
    @Inject lateinit var priceFormatter: PriceFormatter2
    @Inject lateinit var gopaySdk: ContactsStore
    @Inject lateinit var fcmDeviceTokenRetriever: DataHolder
    @Inject lateinit var firebaseRemoteConfigService: LocalizedStringProvider
    @Inject lateinit var rideAPI: RideAPI
    @Inject lateinit var anonymizationComponent: PhoneMaskingViewModel
    @Inject lateinit var userService: LanguageResolver

    /**
     * Holds only the country-change subscription made in onStart. It is unsubscribed in onStop,
     * separately from subscriptions, which lives until onDestroy.
     */
    private var wifiSubscription: Subscription? = null
    /**
     * Passed to RideScreenManager so the flow can register its own subscriptions on it.
     * Unsubscribing it in onDestroy ends them all together, and in RxJava 1 anything added
     * afterwards is unsubscribed at once.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    /**
     * The country dialog already created, if any. A non-null value stops a second dialog from
     * being built when the country stream emits again, and onDestroy dismisses it.
     */
    private var dialogCard: InfoBottomSheetDialog? = null

    /**
     * Back presses reach RideScreenManager only through doBackPress of this listener.
     * onBackPressed below never calls super, so the flow manager alone decides whether the
     * activity closes.
     */
    private val backPressListener = object : DebounceBackPressListener() {
        override fun doBackPress() {
            appFlow.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).rideComponent().inject(this)

        launcher = (applicationContext as LauncherProvider).launcher
        // For this one app type, a ratings handler is created and refreshed on every creation of
        // the activity. Every other app type skips this step.
        if (getAppType().name == "GojekSingapore") {
            OrdersSdk.createRatingsHandler(this, this, launcher, launcher as OrderServiceRegistry).refresh()
        }
        // On API 21 and 22 the status bar gets a fixed colour, because the light-status-bar flag
        // used in the next block exists only from API 23. Below API 21 neither block runs.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP
                || android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = ColorResolver.getColor(window.context, 2131100448)
        }

        // From API 23 the bar is transparent and the light flag gives dark icons, so the
        // fullscreen layout shows through behind the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }

        // The launch target is resolved before the content view is set; it depends only on the
        // intent and the app type, not on any view.
        val target = resolveLaunchTarget(LaunchResolver(this, getAppType()))

        setContentView(2131493923)
        setMarginTopOnFAB()

        // Worked cases for the service type. This app type always gets 50, whatever the intent
        // carries. Otherwise a missing extra defaults to 1; values 1, 19, 24 and 43 pass through
        // unchanged; 13 and 50 both become 24. Any other value, such as 7, ends onCreate with
        // IllegalAccessException.
        var serviceType: Int
        if (getAppType().name == "GojekSingapore") {
            serviceType = 50
        } else {
            serviceType = intent.getIntExtra(TransportIntents.serviceTypeKey, 1)
            when (serviceType) {
                1, 19, 24, 43 -> {
                }
                13, 50 ->
                    serviceType = 24
                else -> throw IllegalAccessException("cannot launch RideActivity with service type: $serviceType")
            }
        }

        val backOrMenuButtonManager = BackOrMenuButtonManager(this, getAppType())
        backOrMenuButtonManager.fab.setImageResource(com.obrivia.app.R.drawable.asphalt_ic_back_button)
        analyticsTracker = AnalyticsTracker2(eventTracker, getAppType())
        // The RidePreference singleton is replaced on every onCreate with one backed by the
        // private RidePref preferences file. After this line, all callers of getInstance share
        // that file.
        RidePreference.setInstance(RidePreference(getSharedPreferences("RidePref", Context.MODE_PRIVATE)))
        ridePreference = RidePreference.getInstance()
        analyticsTracker.setServiceType(serviceType)
        // deeplinkSource is null when the intent has no source extra.
        analyticsTracker.deeplinkSource = intent.getStringExtra(TransportIntents.sourceKey)
        googleMapManager = LocationMapper(this, rideAPI, analyticsTracker, getAppType(),
                firebaseRemoteConfigService, tagger)
        cabrioSDKManager = RideConsumerClient(this, rideAPI, ridePreference,
                firebaseRemoteConfigService, serviceType)
        // The manager receives the same preference, tracker, client and subscriptions instances
        // created above, so it must be built after them. The cast of priceFormatter to
        // FareFormatter throws ClassCastException if the injected object is not one.
        appFlow = RideScreenManager(
                this@RideActivity,
                serviceType, target, userService, rideAPI, googleMapManager, firebaseRemoteConfigService,
                launcher.orderSummaryContract,
                fcmDeviceTokenRetriever, voucherServiceClient, ridePreference, analyticsTracker,
                priceFormatter as FareFormatter, gopaySdk, tagger, subscriptions, backOrMenuButtonManager, anonymizationComponent,
                cabrioSDKManager)

        // appFlow.start and startTracking(null) wait for the map callback. Nothing in the flow
        // runs before the map is ready, even though the manager already exists.
        googleMapManager.onMapCreated {
            appFlow.start()
            cabrioSDKManager.startTracking(null)
        }

        // Any voucher_id extra marks the result as RESULT_OK at creation time, before the user has
        // done anything on this screen.
        if (intent.getStringExtra("voucher_id") != null) {
            setResult(Activity.RESULT_OK)
        }
    }

    // Picks the first screen from the app type and the launch intent.
    private fun resolveLaunchTarget(launchResolver: LaunchResolver): LaunchResolver.LaunchTarget {
        // The first three app type names share resolveDefault. The remaining named type checks, in
        // order: a launch override, the order-summary flag, the share-trip flag, and finally its
        // own home target. An intent with both flags set therefore opens Summary, because that
        // branch comes first. Any other name throws IllegalArgumentException.
        return when (launchResolver.appType.name) {
            "Get", "Gojek", "Obrivia" -> resolveDefault(launchResolver)
            "GojekSingapore" -> when {
                launchResolver.hasLaunchOverride() -> launchResolver.launchOverride()
                launchResolver.intent.getBooleanExtra("order_summary_intent", false) ->
                    LaunchResolver.LaunchTarget.Summary
                launchResolver.intent.getBooleanExtra(TransportIntents.shareTripKey, false) ->
                    LaunchResolver.LaunchTarget.OrderDeeplink(
                            launchResolver.intent.getStringExtra(TransportIntents.orderNumberKey))
                else -> LaunchResolver.LaunchTarget.SingaporeHome
            }
            else -> throw IllegalArgumentException("App type ${launchResolver.appType.name} is not supported")
        }
    }

    /**
     * An order number takes precedence over any launch override here. With an order number and
     * share-trip true, the result is OrderDeeplink(orderNumber); with share-trip false or absent,
     * it is Order(orderNumber). Only without an order number is the override consulted, falling
     * back to Home.
     */
    private fun resolveDefault(launchResolver: LaunchResolver): LaunchResolver.LaunchTarget {
        val orderNumber = launchResolver.intent.getStringExtra(TransportIntents.orderNumberKey)
        return if (orderNumber != null) {
            if (launchResolver.intent.getBooleanExtra(TransportIntents.shareTripKey, false)) {
                LaunchResolver.LaunchTarget.OrderDeeplink(orderNumber)
            } else {
                LaunchResolver.LaunchTarget.Order(orderNumber)
            }
        } else {
            if (launchResolver.hasLaunchOverride()) launchResolver.launchOverride() else LaunchResolver.LaunchTarget.Home
        }
    }

    override fun onStart() {
        super.onStart()
        val appType = getAppType().name
        // Country changes are only followed in the Indonesian and Singaporean apps.
        if (appType == "Gojek" || appType == "GojekSingapore") {
            // The tracker is read from the application launcher on each start, while the launcher
            // field from onCreate is passed alongside it to observeCountryChanges.
            val locationTracker = (applicationContext as LauncherProvider)
                    .launcher
                    .locationComponent
                    .tracker
            // Null emissions and countries other than SG and ID are ignored. Because dialogCard is
            // only cleared in onDestroy, at most one country dialog is created for this activity
            // instance, even after the user closes it.
            wifiSubscription = observeCountryChanges(locationTracker, launcher)
                    .subscribe { country: Country? ->
                        if (country != null) {
                            when (country) {
                                Country.SG ->
                                    if (dialogCard == null) {
                                        val dialog = createCountryDialog(this,
                                                "Welcome to Singapore!",
                                                "Zumride is ready to serve you here as well. If you need anything, we\u2019re only an order away.",
                                                "OK",
                                                {
                                                    // Confirming SG writes the country to the cache,
                                                    // tracks the change and notifies the app component.
                                                    // It then clears the task with finishAffinity and
                                                    // relaunches this activity with service type 50, a
                                                    // value onCreate accepts on both app-type paths.
                                                    launcher.locationComponent.cacheWriter.setCountry(country)
                                                    analyticsTracker.eventTracker.trackEvent("Country Changed", JSONObject())
                                                    (launcher as AppComponent).onCountryChanged()
                                                    val intent = Intent(this@RideActivity, RideActivity::class.java)
                                                    intent.putExtra(TransportIntents.serviceTypeKey, 50)
                                                    finishAffinity()
                                                    startActivity(intent)
                                                },
                                                2131233067)
                                        dialog.show()
                                        dialogCard = dialog
                                    }
                                Country.ID ->
                                    if (dialogCard == null) {
                                        val dialog = createCountryDialog(this,
                                                "Welcome to Indonesia!",
                                                "This is the place where Zumride was born. Here, you can enjoy all the variety of our services.",
                                                "OK",
                                                {
                                                    // Confirming ID does the same bookkeeping, then
                                                    // opens home and finishes only this activity,
                                                    // leaving the rest of the task in place.
                                                    launcher.locationComponent.cacheWriter.setCountry(country)
                                                    analyticsTracker.eventTracker.trackEvent("Country Changed", JSONObject())
                                                    (launcher as AppComponent).onCountryChanged()
                                                    startActivity(HomeIntents.createHomeIntent(this@RideActivity, null))
                                                    finish()
                                                },
                                                illustration = Illustration.CORE_SPOT_HERO_WELCOME_TO_INDONESIA)
                                        dialog.show()
                                        dialogCard = dialog
                                    }
                                else -> {
                                }
                            }
                        }
                    }
        }
        // appFlow.onStart runs for every app type, after the optional country subscription is set
        // up.
        appFlow.onStart()
    }

    override fun onResume() {
        super.onResume()
        appFlow.onResume()
    }

    override fun onStop() {
        super.onStop()

        // The field keeps its reference after unsubscribing. The next onStart overwrites it with a
        // fresh subscription.
        if (wifiSubscription != null) {
            wifiSubscription!!.unsubscribe()
        }
        appFlow.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every subscription the flow manager added to the shared composite.
        subscriptions.unsubscribe()
        dialogCard?.dismiss()
        dialogCard = null
    }

    /**
     * On a finger-down outside the visible bounds of a focused EditText, focus is cleared and the
     * keyboard is hidden. The event still goes to super, so the tapped view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (currentFocus as? EditText)?.let { focused ->
                val outRect = Rect()
                focused.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focused.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focused.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 95 is forwarded, and only its grant results; other codes are dropped
        // without calling super.
        when (requestCode) {
            95 -> appFlow.onRequestPermissionsResult(grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 94 forwards just the resultCode. Request 2301 reads a payment method result from
        // the PAYMENT_METHOD_RESULT extra and forwards it only when present, so null data or a
        // missing extra does nothing.
        if (requestCode == 94) {
            appFlow.onActivityResult(resultCode)
        } else if (requestCode == 2301) {
            val paymentResult: GoPayPaymentMethodResult? = data?.getParcelableExtra("PAYMENT_METHOD_RESULT")
            if (paymentResult != null) {
                appFlow.onGoPayPaymentMethodResult(paymentResult)
            }
        }
    }

    override fun onBackPressed() {
        backPressListener.onBackPress()
    }

    /**
     * As a SnapCardHost, this activity reports no card for any listener, and addCard discards what
     * it is given, so callers cannot rely on cards appearing here.
     */
    override fun hasCard(dialogFeature: SnapCardStateListener): Boolean {
        return false
    }

    override fun addCard(dialogFeature: SnapCardStateListener) {
    }
}
