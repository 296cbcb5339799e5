/*
 * Runs the ride safety toolkit screen. It loads safety contents from the API, flattens them into
 * one list that the screen renders with click callbacks, and sends each click to tracking, link
 * sharing, calling or the emergency flow. Confirming an emergency sends an emergency request with
 * bounded retries, flips the screen to the emergency view, fills in driver details and quick-call
 * numbers, and follows location updates to show a reverse-geocoded address. Network work
 * subscribes on the io scheduler and delivers results on the main thread. Subscriptions are kept
 * in fields so cancelSubscriptions can stop them, and later handlers read safetyContents, which is
 * set by a successful load.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import android.location.Location
import android.view.View
import android.view.ViewGroup

import app.core.ApiError.Empty
import app.core.ApiError.NoConnection
import app.core.ApiError.ServerError
import app.core.ApiError.Unknown
import app.core.RideSafetyAnalytics.RideSafetyTracker

import com.obvaria.app.ridesafety.api.SafetyAPI
import com.obvaria.app.ridesafety.data.RequestEmergencyBody
import com.obvaria.app.ridesafety.data.SafetyContentsResponse
import com.obvaria.app.ridesafety.data.SafetyDriverDetails
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obrivia.app.R

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
/**
 * driverDetails may be null, and then the driver block of the emergency view is hidden.
 */
internal class SafetyToolkitPresenter(private val safetyApi: SafetyAPI, val displayer: EmergencyScreen,
                             private val pickupLocation: String, private val serviceType: Int,
                             private val orderNumber: String, private val analyticsTracker: RideSafetyTracker,
                             val launcher: OrderServiceHost,
                             private val driverDetails: SafetyDriverDetails?) {
    /**
     * Returns the same displayer passed to the constructor.
     */
    val safetyDisplayer get() = displayer
    /**
     * Counts failed emergency request attempts and is reset to 0 at the start of each
     * requestEmergency call.
     */
    private var retryCount = 0
    /**
     * Counts reverse-geocode failures for the current location and is reset for each location that
     * passes the filters.
     */
    private var locationAttempts = 0

    internal var safetyContentsSubscription: Subscription? = null
    /**
     * Stays null until the first successful load, so handlers called before then pass a null
     * service area ID to analytics.
     */
    var safetyContents: SafetyContentsResponse? = null

    internal var liveTrackingSubscription: Subscription? = null
    internal var locationSubscription: Subscription? = null
    private var emergencySubscription: Subscription? = null
    /**
     * Holds the last location that passed the distance filter. It is read and written on the io
     * scheduler.
     */
    private var lastLocation: Location? = null

    fun loadSafetyToolkit() {
        displayer.showToolkitLoading()
        safetyContentsSubscription = safetyApi.getSafetyToolkitContents(pickupLocation, serviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    safetyContents = response
                    displayer.showToolkitContent()
                    // The four lambdas are, in order, the trip tracker, raise emergency, insurance
                    // and phone number callbacks, each routed to its own handler.
                    displayer.addSafetyContents(collectSafetyContents(response),
                            { onTripTrackerClick(it) },
                            { onRaiseEmergencyClick(it) },
                            { code, link -> onInsuranceClick(code, link) },
                            { code, number -> onPhoneNumberClick(code, number) })

                    analyticsTracker.trackOptionsLoaded(orderNumber, serviceType, response.serviceAreaID)
                }, { handleToolkitError(it) })
    }

    /**
     * Builds the list in a fixed order: insurance, links, trip tracker, phone numbers, raise
     * emergency. Null sections are skipped, and the tracker flags and display events are set as a
     * side effect. For example, a response with only links [a, b] and raiseEmergency gives [a, b,
     * raiseEmergency], fires two deeplink events and sets isPriority.
     */
    private fun collectSafetyContents(response: SafetyContentsResponse) = ArrayList<Any>().apply {
        response.insurance?.let { insurance ->
            analyticsTracker.hasEmergencyHelp = true
            add(insurance)
        }
        response.links?.let { links ->
            addAll(links)
            links.forEach { link ->
                analyticsTracker.trackDeeplinkDisplayed(link.code)
            }
        }
        response.tripTracker?.let { tripTracker ->
            analyticsTracker.hasSafetyOptions = true
            add(tripTracker)
        }
        response.phoneNumbers?.let { phoneNumbers ->
            addAll(phoneNumbers)
            phoneNumbers.forEach { number ->
                analyticsTracker.trackSosDisplayed(number.code)
            }
        }
        response.raiseEmergency?.let { raiseEmergency ->
            analyticsTracker.isPriority = true
            add(raiseEmergency)
        }
    }

    /**
     * Fields that were never assigned are skipped by the null-safe calls, so this can run at any
     * point in the screen's life.
     */
    fun cancelSubscriptions() {
        liveTrackingSubscription?.unsubscribe()
        locationSubscription?.unsubscribe()
        safetyContentsSubscription?.unsubscribe()
        emergencySubscription?.unsubscribe()
    }

    // listeners
    private fun onTripTrackerClick(code: String) {
        displayer.showLiveTrackingLoading()
        // Dropping the previous token request means a second tap replaces the first request
        // instead of adding another.
        liveTrackingSubscription?.unsubscribe()
        liveTrackingSubscription = safetyApi.generateRideSafetyLiveTrackingToken(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The full-screen loader is removed on both success and failure before the
                    // result is shown.
                    afu.plume.RegexUtil.removeFullScreenLoader(displayer.activity)
                    displayer.shareTrackingLink(it.liveTrackingLink)
                }, {
                    afu.plume.RegexUtil.removeFullScreenLoader(displayer.activity)
                    displayer.showLiveTrackingError()
                })

        // The option is tracked as soon as it is tapped, without waiting for the token request.
        analyticsTracker.trackSafetyOption(code, safetyContents?.serviceAreaID)
    }

    private fun onInsuranceClick(code: String, link: String) {
        displayer.openCustomTab(link)

        analyticsTracker.trackSafetyOption(code, safetyContents?.serviceAreaID)
    }

    private fun onPhoneNumberClick(code: String, number: String) {
        displayer.callNumber(number)

        analyticsTracker.trackSafetyOption(code, safetyContents?.serviceAreaID)
    }

    private fun onRaiseEmergencyClick(code: String) {
        // Only confirming the dialog moves on to the emergency flow, but the tap is tracked either
        // way.
        displayer.showEmergencyConfirmation { onEmergencyConfirmationClick() }

        analyticsTracker.trackSafetyOption(code, safetyContents?.serviceAreaID)
    }

    private fun onEmergencyConfirmationClick() {
        // The request is sent first, so it is already in flight while the screen switches to the
        // emergency view.
        requestEmergency()

        // The callbacks fill driver details from a fallback text, show quick-call numbers and
        // handle dismissal.
        displayer.showEmergencyContent({ checkDriverDetailsAvailability(it) },
                { checkQuickCallPhoneNumbersAvailability() }, { onDismissEmergencyClick() })

        // Maps the location settings state to the location row. Only the Denied state starts a
        // location lookup here.
        launcher.locationComponent.availabilityResolver.subscribe {
            when (it) {
                LocationSettingsState.Denied.INSTANCE -> {
                    displayer.showLocationLoading()
                    refreshCurrentLocation()
                }

                LocationSettingsState.Unavailable.INSTANCE -> displayer.showDisabledLocationInaccessible()

                is LocationSettingsState.Satisfied -> displayer.showDisabledLocation(it)

                LocationSettingsState.Pending.INSTANCE -> displayer.hideCurrentLocation()
            }
            // Makes the lambda return Unit explicitly.
            Unit
        }

        // The animations are set before showNext, so the flip from the toolkit view to the
        // emergency view slides in from the right.
        displayer.viewFlipper.setInAnimation(displayer.activity, com.obvaria.asphalt.R.anim.asphalt_in_from_right)
        displayer.viewFlipper.setOutAnimation(displayer.activity, com.obvaria.asphalt.R.anim.asphalt_out_to_left)
        displayer.viewFlipper.showNext()

        analyticsTracker.trackEmergencyConfirmed(safetyContents?.serviceAreaID)
    }

    private fun onDismissEmergencyClick() {
        analyticsTracker.trackEmergencyDismissed(safetyContents?.serviceAreaID)
        // Stops all running requests before the activity finishes.
        cancelSubscriptions()
        displayer.activity.finish()
    }

    private fun onFallbackCallClick(fallbackPhoneNumber: String) {
        displayer.callNumber(fallbackPhoneNumber)

        // The fallback number has no code of its own, so a fixed code string is tracked for it.
        analyticsTracker.trackEmergencyHelpNumber("CALL_FALLBACK_NUMBER", safetyContents?.serviceAreaID)
    }

    private fun onQuickCallNumberClick(code: String, number: String) {
        displayer.callNumber(number)

        analyticsTracker.trackEmergencyHelpNumber(code, safetyContents?.serviceAreaID)
    }

    /**
     * With a plate "AB 123", name "Lee", brand "Vexa" and type "Tern", the lines are "AB 123" and
     * "Lee's Vexa Tern ". With no plate, the name becomes the first line ("Lee") and the second
     * drops it ("Vexa Tern "). With no plate and no name, the fallback text is the first line.
     */
    private fun checkDriverDetailsAvailability(driverDetailsFallbackText: String) {
        if (driverDetails == null) {
            displayer.emergencyActivatedContainerView
                    .findViewById<View>(R.id.emergency_activated_driver_details_container).visibility = View.GONE
        } else {
            val vehiclePlateNumber = driverDetails.vehicleNumber
            val firstLine: String
            val secondLine: String
            if (!vehiclePlateNumber.isNullOrEmpty()) {
                firstLine = vehiclePlateNumber
                secondLine = formatDriverDescription(driverDetails.name, driverDetails.vehicleBrand,
                        driverDetails.vehicleType, driverDetailsFallbackText)
            } else {
                firstLine = driverDetails.name ?: driverDetailsFallbackText
                secondLine = formatDriverDescription(null, driverDetails.vehicleBrand,
                        driverDetails.vehicleType, driverDetailsFallbackText)
            }
            displayer.showDriverDetails(driverDetails.photo, serviceType, firstLine, secondLine)
        }
    }

    // Joins the non-empty parts as "<name>'s <brand> <model> "; the fallback is used when all are empty
    private fun formatDriverDescription(driverName: String?, vehicleBrand: String?, vehicleModel: String?,
                                        fallbackText: String): String {
        // For example, a null name, an empty brand and a null model all count as empty and return
        // the fallback.
        if (driverName.isNullOrEmpty() && vehicleBrand.isNullOrEmpty() && vehicleModel.isNullOrEmpty()) {
            return fallbackText
        }
        var description = ""
        if (!driverName.isNullOrEmpty()) {
            description = "$description$driverName's "
        }
        if (!vehicleBrand.isNullOrEmpty()) {
            description = "$description$vehicleBrand "
        }
        if (!vehicleModel.isNullOrEmpty()) {
            description = "$description$vehicleModel "
        }
        return description
    }

    private fun checkQuickCallPhoneNumbersAvailability() {
        // If the contents, raiseEmergency or its number list is null, neither view's visibility is
        // changed.
        safetyContents?.raiseEmergency?.quickHelpNumbers?.let { quickHelpNumbers ->
            if (quickHelpNumbers.isNotEmpty()) {
                displayer.showQuickCallNumbers(quickHelpNumbers) { code, number ->
                    onQuickCallNumberClick(code, number)
                }
                displayer.emergencyActivatedContainerView
                        .findViewById<View>(R.id.emergency_activated_quick_help_numbers_thick_divider)
                        .visibility = View.VISIBLE
                displayer.emergencyActivatedContainerView
                        .findViewById<View>(R.id.emergency_activated_quick_call_numbers).visibility = View.VISIBLE
            } else {
                displayer.emergencyActivatedContainerView
                        .findViewById<View>(R.id.emergency_activated_quick_help_numbers_thick_divider)
                        .visibility = View.GONE
                displayer.emergencyActivatedContainerView
                        .findViewById<View>(R.id.emergency_activated_quick_call_numbers).visibility = View.GONE
            }
        }
    }

    /**
     * Restarts location following from scratch and can be called again from the not-found retry.
     */
    internal fun refreshCurrentLocation() {
        locationSubscription?.unsubscribe()
        // Clearing this lets the first fix after a refresh pass the distance filter whatever its
        // position.
        lastLocation = null

        val locationObservable = launcher.locationComponent.tracker.locationFlow
        locationSubscription = locationObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter { it.location != null }
                .map { it.location!! }
                // only look up the address again after moving more than 200 metres
                .filter { lastLocation == null || it.distanceTo(lastLocation) > 200f }
                .doOnNext {
                    lastLocation = it
                    // This step runs on the io scheduler, so the animation runnable is posted to
                    // the UI thread.
                    displayer.activity.runOnUiThread(EmergencyScreen.LocationAnimationRunnable(displayer))
                }.flatMap { location ->
                    locationAttempts = 0
                    // The location is sent as "latitude,longitude", together with the cached user
                    // location's accuracy, which may be null.
                    safetyApi.reverseGeocode("${location.latitude},${location.longitude}",
                            launcher.locationComponent.cache.userLocation.location?.accuracy)
                            // retry every second, giving up after 5 attempts
                            .retryWhen { errors ->
                                errors.flatMap { error ->
                                    locationAttempts++
                                    if (locationAttempts >= 5) throw error.cause ?: error
                                    // Each timer emission resubscribes after one second. An error
                                    // that is rethrown ends the whole location stream, so no later
                                    // fixes are geocoded until refreshCurrentLocation runs again.
                                    Observable.timer(1, TimeUnit.SECONDS)
                                }
                            }
                            .toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    displayer.showEmergencyAddress(it)
                    displayer.stopLocationAnimation()
                }, {
                    val locationShimmer = displayer.emergencyActivatedContainerView
                            .findViewById<ViewGroup>(R.id.emergency_activated_current_location_container)
                            .findViewById<AsphaltShimmer>(R.id.location_shimmer)
                    // The not-found state, whose retry calls refreshCurrentLocation, is shown only
                    // while the location shimmer is still visible.
                    if (locationShimmer.visibility == View.VISIBLE) {
                        displayer.showDisabledLocationNotFound { refreshCurrentLocation() }
                    }
                    displayer.stopLocationAnimation()
                })
    }

    private fun requestEmergency() {
        // Resetting here gives a call from retryEmergencyRequest a fresh budget of attempts.
        retryCount = 0
        emergencySubscription?.unsubscribe()

        emergencySubscription = safetyApi.requestEmergency(RequestEmergencyBody(orderNumber))
                // retry every second, giving up after 5 attempts or on server and empty errors
                .retryWhen { attempts ->
                    attempts.flatMap { error ->
                        retryCount++
                        if (retryCount >= 5) throw error.cause ?: error
                        // ServerError and Empty fail at once, and any other error waits one
                        // second. For example, a ServerError on the first try is rethrown with
                        // retryCount at 1, while four NoConnection failures followed by a success
                        // make five calls in total.
                        when ((error.cause ?: error).toApiError()) {
                            ServerError.instance, Empty.instance -> throw error.cause ?: error
                            else -> Observable.timer(1, TimeUnit.SECONDS)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // the response is not used
                }, {
                    // An Empty error only shows a toast. Every other error goes to
                    // handleEmergencyError, which offers a fallback or a retry.
                    val apiError = it.toApiError()
                    when (apiError) {
                        is Empty -> RegexUtil.showSomethingWentWrongToast(displayer.activity)
                        else -> handleEmergencyError(it)
                    }
                })
    }

    private fun reloadSafetyToolkit() {
        loadSafetyToolkit()
    }

    private fun retryEmergencyRequest() {
        requestEmergency()
    }

    /**
     * NoConnection and ServerError show the inline toolkit error. Unknown opens a dialog whose
     * actions reload the toolkit or finish the activity, and Empty shows a toast.
     */
    private fun handleToolkitError(it: Throwable) {
        when (it.toApiError()) {
            is NoConnection, is ServerError -> {
                displayer.showToolkitError()
            }
            is Unknown -> {
                createServerErrorDialog(displayer.activity, {
                    reloadSafetyToolkit()
                }, {
                    displayer.activity.finish()
                }).show()
            }
            is Empty -> RegexUtil.showSomethingWentWrongToast(displayer.activity)
        }
    }

    private fun handleEmergencyError(it: Throwable) {
        // When safetyContents, raiseEmergency or its fallback number is null, the ?: branch shows
        // the emergency error with a retry that sends the request again.
        safetyContents?.raiseEmergency?.fallbackPhoneNumber?.let { fallbackPhoneNumber ->
            displayer.showSOSFallback({
                onFallbackCallClick(fallbackPhoneNumber)
            })


        } ?: displayer.showEmergencyError({
            retryEmergencyRequest()
        })
    }
}
