/*
 * Turns deep-link pickup and destination data into a Sender and a Receiver and hands them to
 * Callbacks. start() needs at least one coordinate. If one is missing, it fills that point from
 * the device's cached location through a LocationPermissionController. Both points are then
 * reverse-geocoded together and merged with any name, address and contact passed in.
 * initLocationFlow holds the controller only while that location request is pending, so
 * onBackPress() can route to it. loadingCard is shown before geocoding and dismissed on success.
 */
package com.obvaria.app.kilatrewrite.deeplinks

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Toast
import com.obvaria.app.kilatrewrite.Contact
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.api.ReverseGeocodeResponse
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.extensions.toGojekString
import com.obvaria.app.kilatrewrite.extensions.toLatLng
import com.obvaria.asphalt.fixedcard.FixedCard
import com.google.android.gms.maps.model.LatLng
import app.core.LocationComponentApi
import app.core.LocationListener2
import app.core.LocationPermissionController
import app.core.PermissionResultListener
import app.core.UserLocation
import rx.schedulers.Schedulers
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2

/**
 * Every constructor value is optional except the activity, API, location component and callbacks,
 * but start() throws unless senderLatLng or receiverLatLng is non-null.
 */
class DeeplinkFlow(
  private val activity: Activity,
  private val rideAPI: RideAPI,
  private val senderLatLng: LatLng?,
  private val receiverLatLng: LatLng?,
  private val senderName: String?,
  private val senderAddress: String?,
  private val senderContactName: String?,
  private val senderContactPhoneNumber: String?,
  private val receiverName: String?,
  private val receiverAddress: String?,
  private val receiverContactName: String?,
  private val receiverContactPhoneNumber: String?,
  private val locationComponent: LocationComponentApi,
  private val callbacks: Callbacks
) {

  /**
   * Non-null only between requestCachedLocation() and a listener callback; each callback clears
   * it, so later back presses just finish the activity.
   */
  private var initLocationFlow: PermissionResultListener? = null
  private var loadingCard: FixedCard

  /**
   * Both methods run on the main thread because the geocode results are observed there.
   */
  interface Callbacks {
    fun onError()
    fun onPickupAndDestinationSelected(sender: Sender, receiver: Receiver)
  }

  init {
    val v = LayoutInflater.from(activity).inflate(R.layout.init_gps_card_loading_location, null)
    loadingCard = FixedCard(activity, v)
  }

  /**
   * Picks one of three paths. For example, with senderLatLng set and receiverLatLng null, the
   * device's cached location becomes the destination.
   */
  internal fun start() {
    if (senderLatLng != null && receiverLatLng != null) {
      loadingCard.show()
      reverseGeocodePickupAndDestination(senderLatLng, receiverLatLng)
    } else if (senderLatLng != null) {
      // Only the pickup is known, so the destination is taken from the device's cached location.
      initLocationFlow = LocationPermissionController(activity, locationComponent).also {
        it.listener = object : LocationListener2 {
          override fun onLocationFound(userLocation: UserLocation) {
            loadingCard.show()
            // The found location is unwrapped with !!, so a UserLocation whose location is null
            // throws here.
            reverseGeocodePickupAndDestination(senderLatLng, userLocation.location!!.toLatLng())

            initLocationFlow = null
          }

          override fun onLocationNotAvailable() {
            Toast.makeText(
              activity,
              activity.getString(R.string.send_rewrite_prefill_location_toast_error),
              Toast.LENGTH_LONG
            ).show()
            // The prefill cannot finish without both points, so the screen is closed after the
            // toast.
            activity.finish()

            initLocationFlow = null
          }

          override fun onBackPress() {
            initLocationFlow = null
            activity.finish()
          }
        }

        it.requestCachedLocation()
      }
    } else if (receiverLatLng != null) {
      // Mirrors the branch above with the roles swapped: the device location becomes the pickup.
      initLocationFlow = LocationPermissionController(activity, locationComponent).also {
        it.listener = object : LocationListener2 {
          override fun onLocationFound(userLocation: UserLocation) {
            loadingCard.show()
            reverseGeocodePickupAndDestination(userLocation.location!!.toLatLng(), receiverLatLng)

            initLocationFlow = null
          }

          override fun onLocationNotAvailable() {
            Toast.makeText(
              activity,
              activity.getString(R.string.send_rewrite_prefill_location_toast_error),
              Toast.LENGTH_LONG
            ).show()
            activity.finish()

            initLocationFlow = null
          }

          override fun onBackPress() {
            initLocationFlow = null
            activity.finish()
          }
        }

        it.requestCachedLocation()
      }
    } else {
      // Reached only when both coordinates are null.
      throw IllegalStateException("Cannot launch PrefilledLocationFlow without sender and receiver")
    }
  }

  internal fun onBackPress() {
    // While a location request is pending, a back press is passed to the controller as a denied
    // permission. With no pending request, the activity finishes.
    initLocationFlow?.onDenied() ?: activity.finish()
  }

  private fun reverseGeocodePickupAndDestination(senderLatLng: LatLng, receiverLatLng: LatLng) {
    // Check whether sender and receiver contact are ever available
    val senderContact = when {
      // A contact is built only when both name and phone are non-empty. A name "A" with phone ""
      // gives null.
      !senderContactName.isNullOrEmpty() && !senderContactPhoneNumber.isNullOrEmpty() -> Contact(
        senderContactName!!, senderContactPhoneNumber!!
      )
      else -> null
    }
    val receiverContact = when {
      !receiverContactName.isNullOrEmpty() && !receiverContactPhoneNumber.isNullOrEmpty() -> Contact(
        receiverContactName!!, receiverContactPhoneNumber!!
      )
      else -> null
    }

    // zip subscribes to both requests and emits once both succeed. If either fails, the error
    // action runs and the combiner is skipped.
    Single.zip(
      getReverseGeocodeSingle(senderLatLng),
      getReverseGeocodeSingle(receiverLatLng),
      Func2 { senderResponse: ReverseGeocodeResponse, receiverResponse: ReverseGeocodeResponse ->
        val sender = when {
          // The deep-link name and address replace the geocoded ones only when both are non-null.
          // Unlike the contact check, empty strings pass. placeId always comes from the geocode
          // response.
          senderName != null && senderAddress != null -> Sender(
            senderAddress,
            senderName,
            senderLatLng,
            senderResponse.placeId,
            senderContact
          )
          else -> Sender(
            senderResponse.address,
            senderResponse.name,
            senderLatLng,
            senderResponse.placeId,
            senderContact
          )
        }

        val receiver = when {
          // Same rule as the sender: both receiverName and receiverAddress must be non-null to
          // override the geocoded values.
          receiverName != null && receiverAddress != null -> Receiver(
            receiverAddress,
            receiverName,
            receiverLatLng,
            receiverResponse.placeId,
            receiverContact
          )
          else -> Receiver(
            receiverResponse.address,
            receiverResponse.name,
            receiverLatLng,
            receiverResponse.placeId,
            receiverContact
          )
        }

        PickupAndDestinationState(
          sender,
          receiver
        )
      }).subscribe(
      Action1<PickupAndDestinationState> {
        // The card is dismissed before the callback so the next screen does not sit under it.
        loadingCard.dismiss()
        callbacks.onPickupAndDestinationSelected(it.sender, it.receiver)
      },
      Action1<Throwable> {
        // On failure the user sees the same toast as the missing-location case, and the outcome is
        // left to callbacks.onError().
        Toast.makeText(
          activity,
          activity.getString(R.string.send_rewrite_prefill_location_toast_error),
          Toast.LENGTH_LONG
        ).show()
        callbacks.onError()
      }
    )
  }

  private fun getReverseGeocodeSingle(latLng: LatLng): Single<ReverseGeocodeResponse> {
    // The request runs on the io scheduler, and results come back on the main thread so the
    // card, toast and callbacks touch views safely.
    return rideAPI.reverseGeocode(latLng.toGojekString())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Carries the pair out of the zip combiner as a single value.
   */
  class PickupAndDestinationState(val sender: Sender, val receiver: Receiver)
}
