/*
 * Hosts the ride safety toolkit screen. onCreate reads the order number, service type, pickup
 * location and optional driver details from the extras written by newIntent, injects the tracker
 * and API, and builds a SafetyToolkitPresenter over an EmergencyScreen before loading the toolkit.
 * The lifecycle methods then steer that presenter: onStop unsubscribes its three subscriptions and
 * removes the full-screen loader, onStart either reloads or refetches, and activity or permission
 * results trigger a fetch. Back first steps the emergency content flipper back one view before
 * leaving the activity.
 */
package com.obvaria.app.ridesafety

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import app.core.EmergencyScreen
import app.core.EventTracker
import app.core.LauncherProvider
import app.core.OrderServiceHost
import app.core.RideSafetyAnalytics
import app.core.SafetyToolkitPresenter
import app.core.SafetyToolkitSubscriber
import com.obvaria.app.ridesafety.api.SafetyAPI
import com.obvaria.app.ridesafety.data.SafetyDriverDetails
import com.obvaria.app.ridesafety.deps.SafetyDepsProvider
import com.obvaria.asphalt.R
import com.obvaria.app.kilatrewrite.getAppType
import javax.inject.Inject

class SafetyActivity : AppCompatActivity() {

    /**
     * Both string extras must be present, because these non-null Strings are assigned straight
     * from getStringExtra in onCreate.
     */
    private lateinit var orderNumber: String
    /**
     * Stays 0 when the service_type extra is absent.
     */
    private var serviceType: Int = 0
    private lateinit var pickupLocation: String
    private lateinit var launcher: OrderServiceHost
    /**
     * Null when the intent carries no driver_details; it is passed to the presenter as is.
     */
    private var driverDetails: SafetyDriverDetails? = null
    private lateinit var safetyFlow: SafetyToolkitPresenter
    private lateinit var safetyDisplayer: EmergencyScreen
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var safetyAPI: SafetyAPI
    private lateinit var analyticsTracker: RideSafetyAnalytics.RideSafetyTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_safety)
        (applicationContext as SafetyDepsProvider).getAuthInfo().inject(this)
        // The injection on the previous line must run before eventTracker and safetyAPI are read
        // below, and the application context must implement both SafetyDepsProvider and
        // LauncherProvider or these casts throw.
        launcher = (applicationContext as LauncherProvider).launcher
        orderNumber = intent.getStringExtra("order_number")
        serviceType = intent.getIntExtra("service_type", 0)
        pickupLocation = intent.getStringExtra("pickup_location")
        driverDetails = intent.getParcelableExtra("driver_details")
        analyticsTracker = RideSafetyAnalytics.RideSafetyTracker(eventTracker, this@SafetyActivity.getAppType(), orderNumber, serviceType)

        safetyDisplayer = EmergencyScreen(this)
        safetyFlow = SafetyToolkitPresenter(safetyAPI, safetyDisplayer, pickupLocation, serviceType, orderNumber, analyticsTracker, launcher, driverDetails)
        safetyFlow.loadSafetyToolkit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 94 with RESULT_OK refetches through SafetyToolkitSubscriber; other
            // codes and cancelled results are ignored.
            94 -> {
                if (resultCode == Activity.RESULT_OK) {
                    SafetyToolkitSubscriber.fetch(safetyFlow)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            95 -> {
                // Refetches only when the first result is granted, and an empty array, which
                // Android returns for an interrupted request, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SafetyToolkitSubscriber.fetch(safetyFlow)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The safe calls skip any subscription that was never created, so stopping before a load
        // has started does not throw.
        safetyFlow.liveTrackingSubscription?.unsubscribe()
        safetyFlow.safetyContentsSubscription?.unsubscribe()
        safetyFlow.locationSubscription?.unsubscribe()
        afu.plume.RegexUtil.removeFullScreenLoader(safetyFlow.safetyDisplayer.activity)
    }

    override fun onStart() {
        super.onStart()
        // Reloads from scratch only when nothing has loaded, the contents subscription exists and
        // was unsubscribed (as onStop does), and no error card is showing; a null subscription
        // makes this false. Otherwise a visible emergency container is refreshed with a fetch.
        if (safetyFlow.safetyContents == null &&
            safetyFlow.safetyContentsSubscription?.isUnsubscribed == true &&
            !safetyFlow.safetyDisplayer.errorCard.isShowing()
        ) {
            safetyFlow.loadSafetyToolkit()
        } else {
            if (safetyFlow.safetyDisplayer.isEmergencyContainerShown()) {
                SafetyToolkitSubscriber.fetch(safetyFlow)
            }
        }
    }

    override fun onBackPressed() {
        // Cancels subscriptions on every back press, including one that only flips to the previous
        // view and keeps the activity open.
        safetyFlow.cancelSubscriptions()

        if (safetyFlow.safetyDisplayer.isEmergencyContainerShown()) {
            val emergencyScreenShowing = safetyFlow.safetyDisplayer
            // Left-in and right-out animations are set before showPrevious, so the flip plays as a
            // step backwards rather than with whatever animations were set before.
            emergencyScreenShowing.contentFlipper.setInAnimation(emergencyScreenShowing.activity, R.anim.asphalt_in_from_left)
            emergencyScreenShowing.contentFlipper.setOutAnimation(emergencyScreenShowing.activity, R.anim.asphalt_out_to_right)
            emergencyScreenShowing.contentFlipper.showPrevious()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Builds the intent that onCreate reads, so the keys must match the get...Extra calls
         * there. The cast to Parcelable? selects the Parcelable putExtra overload and lets a null
         * driverDetails through.
         */
        fun newIntent(
            context: Context,
            pickupLocation: String,
            serviceType: Int,
            orderNumber: String,
            driverDetails: SafetyDriverDetails?
        ): Intent {
            return Intent(context, SafetyActivity::class.java)
                    .putExtra("pickup_location", pickupLocation)
                    .putExtra("service_type", serviceType)
                    .putExtra("order_number", orderNumber)
                    .putExtra("driver_details", driverDetails as Parcelable?)
        }
    }
}
