/*
 * Shows a restaurant's location on a map inside a card tray anchored to a store info view.
 * showInTray creates the tray with initMap as its show callback, and initMap pads and enables the
 * map and calls recenter, which places the restaurant marker and moves the camera between the
 * user's home-screen location and the restaurant. The nested Action, Func and Runnable classes
 * call back into this view for Rx chains and handlers, and two of them need viewHandler to be
 * assigned before they run. Detaching from the window releases the tray and the recenter
 * subscription.
 */
package com.obvaria.food.ui.restaurant

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.arch.lifecycle.LifecycleObserver
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.core.StoreInfoView
import com.obvaria.asphalt.map.AsphaltMap
import app.core.DialogCardFactory2
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.LocalConfig
import app.core.DestinationLocationController
import app.core.RestaurantDetails
import app.core.Sentinel
import app.core.SubscriptionHolder
import app.core.windowHeight
import app.core.toLocation
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.food.store.PoiSelectionSource
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.obrivia.app.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_restaurant_details.view.foodMap
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1

class RestaurantDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    @Inject lateinit var poiWorkflow: DestinationLocationController

    @Inject lateinit var localConfig: LocalConfig

    /**
     * The context must be an Activity or the cast throws, and injection runs before inflation so
     * that recenter can use poiWorkflow and localConfig.
     */
    init {
        ((context as Activity).application as GoFoodDepsProvider)
            .foodBaseComponent()
            .restaurantHomeComponent(RestaurantHomeModule())
            .inject(this)

        orientation = VERTICAL
        layoutParams = generateDefaultLayoutParams()
        fitsSystemWindows = true
        View.inflate(context, R.layout.layout_restaurant_details, this)
    }

    lateinit var viewHandler: Handler
    private var trayCard: SnapCard? = null
    var reCenterSubscription: Subscription? by SubscriptionHolder()

    fun initMap(eta: RestaurantDetails) {
        // The bottom padding is half of foodMap.windowHeight, so a value of 1920 gives 960.
        foodMap.setPaddingMap(0, 0, 0, foodMap.windowHeight / 2)
        (foodMap.mapView as AsphaltMap).enableBlueDot()
        (foodMap.mapView as AsphaltMap).enableMapInteractions()
        recenter(eta)
    }

    internal fun recenter(eta: RestaurantDetails) {
        val start = poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()
        eta.location?.let {
            val end = it.toLocation()
            foodMap.clearMap()
            foodMap.googleMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(end.latitude, end.longitude))
                    .icon(BitmapDescriptorFactory.fromResource(localConfig.mapConfig.restaurantMarkerIcon))
            )

            foodMap.updateLocationMarker(start)
            (foodMap.mapView as AsphaltMap).disableBlueDot()
            // The camera fits both points only when the restaurant is deliverable and both start
            // coordinates are non-zero, and otherwise moves to the restaurant alone; a start of
            // (0.0, 106.8) with a deliverable restaurant still takes the restaurant-only branch.
            RegexUtil.runIfElse(eta.deliverable && start.latitude != 0.0 && start.longitude != 0.0,
                { foodMap.fitBoundsToLocations(listOf(start, end), true) },
                {
                    foodMap.moveCameraToLocation(end, true)
                }
            )
        } ?: run {
            // Without a restaurant location no marker is drawn, and the camera moves to start only
            // if both of its coordinates are non-zero.
            if (start.latitude != 0.0 && start.longitude != 0.0) {
                foodMap.moveCameraToLocation(start, true)
            }
        }
        // This check runs after either branch, so the GPS activation dialog appears whenever a
        // start coordinate is exactly 0.0, even when the camera has already moved to the
        // restaurant.
        if (start.latitude == 0.0 || start.longitude == 0.0) {
            DialogCardFactory2.createGpsActivationDialog(context, null).show()
        }
    }

    fun showInTray(anchor: StoreInfoView, eta: RestaurantDetails) {
        trayCard =
            SnapCard(context as Activity, anchor)
                .apply {
                    // initMap is passed as the show callback and is not called directly.
                    show { initMap(eta) }
                }
    }

    /**
     * Setting trayCard to null means a repeated call dismisses nothing and only unsubscribes
     * again.
     */
    fun release() {
        trayCard?.dismiss()
        trayCard = null
        reCenterSubscription?.unsubscribe()
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    class RemoveCallbacks(private val home: RestaurantDetailsView, private val onEtaDismiss: Runnable) : Action0 {

        override fun call() {
            // Removing onEtaDismiss and then passing a null token to removeCallbacksAndMessages
            // clears every pending callback and message on viewHandler.
            home.viewHandler.removeCallbacks(onEtaDismiss)
            home.viewHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Schedules onEtaDismiss on viewHandler after 500 ms, and RemoveCallbacks cancels it if it
     * runs before then.
     */
    class PostDelayed(private val home: RestaurantDetailsView, private val onEtaDismiss: Runnable) : Action0 {

        override fun call() {
            home.viewHandler.postDelayed(onEtaDismiss, 500L)
        }
    }

    object EmptyMapper : Func1<Any, Any> {

        /**
         * The emitted value is discarded and Sentinel.Empty.INSTANCE is always returned.
         */
        override fun call(any: Any): Any {
            return Sentinel.Empty.INSTANCE
        }
    }

    class TrayShowRunnable(
        private val home: RestaurantDetailsView,
        private val anchor: StoreInfoView,
        private val eta: RestaurantDetails
    ) : Runnable {

        override fun run() {
            home.showInTray(anchor, eta)
        }
    }

    class RecenterAction<T>(
        private val home: RestaurantDetailsView,
        private val eta: RestaurantDetails
    ) : Action1<T> {

        /**
         * The emitted value is ignored, and each call re-centers on the eta captured at
         * construction.
         */
        override fun call(t: T) {
            home.recenter(eta)
        }
    }
}
