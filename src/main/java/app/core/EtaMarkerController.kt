/*
 * Replaces the consumer map's marker styles for the destination pin and the pickup marker with
 * Asphalt marker icons that show an ETA. Both methods cap the ETA at the remote
 * "google_livetracking_eta_cap" value and pick a plain or labelled marker type from it. The icon
 * is built from the activity's content view and handed to the map style. Only the destination pin
 * also installs a click callback, and that callback only answers clicks on that marker type.
 */
package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.R
import com.obvaria.asphalt.marker.AsphaltMarker
import com.google.android.libraries.ridesharing.consumer.model.MarkerMetadata
import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap
import com.google.android.libraries.ridesharing.consumer.view.ConsumerMapFragment
import com.google.android.libraries.ridesharing.consumer.view.ConsumerMapStyle

// Consumer map marker types whose style is replaced here
private const val PICKUP_MAN_MARKER_TYPE = 12
private const val DESTINATION_PIN_MARKER_TYPE = 13

class EtaMarkerController(
  val activity: Activity,
  private val googleMap: ConsumerGoogleMap,
  val mapFragment: ConsumerMapFragment,
  val mapStyle: ConsumerMapStyle,
  val remoteConfig: LocalizedStringProvider
  ) {
  /**
   * The activity's root content container, looked up once at construction and passed to every
   * AsphaltMarker built here; the cast throws if the lookup returns null.
   */
  private val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup

  /**
   * A null pair draws the pin in the DROPPED state and makes its clicks do nothing.
   */
  fun showDestinationPin(stateAndCallback: Pair<AsphaltMarker.State, (() -> Unit)?>?, etaSeconds: Long) {
    // Caps the ETA at the remote value, for example 900 with a cap of 600 gives 600. With the
    // default cap of 0, any positive ETA becomes 0.
    val capEta = if (etaSeconds > remoteConfig.provider.getLong("google_livetracking_eta_cap", 0L)) {
      remoteConfig.provider.getLong("google_livetracking_eta_cap", 0L)
    } else etaSeconds

    // Zero or a negative ETA gives the pin with no label. Otherwise the number is shown with its
    // plural unit, chosen from the capped value as an Int.
    val runnerEta = when {
      capEta <= 0L -> AsphaltMarker.Type.DESTINATION_PIN()
      else -> AsphaltMarker.Type.DESTINATION_PIN(
        capEta.toString(),
        activity.resources.getQuantityString(R.plurals.asphalt_marker_eta_time_unit, capEta.toInt()))
    }

    // Anchor V of 1 puts the bottom of the icon on the map position, and the z-index keeps it
    // above lower markers.
    mapStyle.setMarkerStyleOptions(DESTINATION_PIN_MARKER_TYPE,
      MarkerStyleOptions.builder()
        .setZIndex(100f)
        .setAnchorV(1f)
        .setIcon(AsphaltMarker(contentView, runnerEta, stateAndCallback?.first ?: AsphaltMarker.State.DROPPED).googleMapsMarker)
        .build()
    )
    // Each call replaces the fragment's marker click callback with one bound to this pair.
    mapFragment.setOnConsumerMarkerClickCallback(MarkerClickCallback(stateAndCallback))

  }

  /**
   * Follows the same capping and labelling as the destination pin, but always uses the DROPPED
   * state and sets no click callback.
   */
  fun showPickupMarker(etaSeconds: Long) {
    val capEta = if (etaSeconds > remoteConfig.provider.getLong("google_livetracking_eta_cap", 0L)) {
      remoteConfig.provider.getLong("google_livetracking_eta_cap", 0L)
    } else etaSeconds

    val runnerEta = when {
      capEta <= 0L -> AsphaltMarker.Type.PICKUP_MAN()
      else -> AsphaltMarker.Type.PICKUP_MAN(
        capEta.toString(),
        activity.resources.getQuantityString(R.plurals.asphalt_marker_eta_time_unit, capEta.toInt()))

    }

    mapStyle.setMarkerStyleOptions(PICKUP_MAN_MARKER_TYPE,
      MarkerStyleOptions.builder()
        .setZIndex(100f)
        .setAnchorV(1f)
        .setIcon(AsphaltMarker(contentView, runnerEta, AsphaltMarker.State.DROPPED).googleMapsMarker)
        .build()
    )
  }


  private class MarkerClickCallback(private val stateAndCallback: Pair<AsphaltMarker.State, (() -> Unit)?>?)
    : ConsumerMapFragment.OnConsumerMarkerClickCallback {
    override fun onConsumerMarkerClick(markerMetadata: MarkerMetadata) {
      // Clicks on any other marker type are ignored.
      if(markerMetadata.markerType == DESTINATION_PIN_MARKER_TYPE) {
        stateAndCallback?.second?.invoke()
      }
    }
  }
}
