/*
 * Drives location lookup for an Activity. Permission results and errors arrive through the
 * PermissionResultListener callbacks, which either subscribe the availability resolver with a
 * LocationEventHandler or show a dialog whose dismissal reports that no location is available.
 * requestLocation either returns a cached fix under five minutes old, when asked to, or shows the
 * loading card and subscribes to the tracker's location flow with a 15-second timeout.
 * locationSubscription is state shared with LocationEventHandler, and the success, error and
 * dismissal paths each unsubscribe it. Dialogs are built lazily and closed GPS first, then
 * permission, before the final callback runs.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.SystemClock
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.LocationSettingsResult
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LocationPermissionController(
  private val activity: Activity,
  private val locationComponent: LocationComponentApi
) : PermissionResultListener {

  /**
   * Receives the outcome: a found location, not available, or a back press.
   */
  var listener: LocationListener2? = null

  /**
   * Kept so that repeated subscribeToLocation calls do not stack flows, and so each exit path can
   * cancel the flow.
   */
  internal var locationSubscription: Subscription? = null

  /**
   * The dialogs are created on first use, so constructing the controller touches no views.
   */
  private val permissionDialogDisplayer by lazy { SingleActionDialogHolder(activity) }
  internal val loadingLocationDialogDisplayer by lazy { LoadingLocationCard(activity) }
  private val gpsDialogDisplayer by lazy {
    ActionDialogHolder(
      activity
    )
  }

  override fun onResult(grantResults: IntArray) {
    // Only the first grant result is checked, and an empty array counts as a denial.
    if (!grantResults.isEmpty() && grantResults[0] == PERMISSION_GRANTED) {
      locationComponent.availabilityResolver.subscribe(
        LocationEventHandler(
          this,
          false
        )
      )
    } else {
      // The same lambda is stored as the dialog state and set as the user-dismiss listener, so
      // closing the dialog cancels the flow and reports not available.
      permissionDialogDisplayer.dialogState = {
        locationSubscription?.unsubscribe()
        dismissThenRun {
          loadingLocationDialogDisplayer.fixedCard.dismiss {
            listener?.onLocationNotAvailable()
          }
        }
      }
      permissionDialogDisplayer.dialogCard.userDismissListener = permissionDialogDisplayer.dialogState
      permissionDialogDisplayer.dialogCard.show()
    }
  }

  override fun onError(statusCode: Int) {
    // A code of -1 retries the availability check, 0 shows the GPS dialog, and any other code is
    // ignored.
    when (statusCode) {
      -1 -> {
        locationComponent.availabilityResolver.subscribe(LocationEventHandler(this, false))
      }
      0 -> {
        gpsDialogDisplayer.callback = {
          locationSubscription?.unsubscribe()
          dismissThenRun {
            loadingLocationDialogDisplayer.fixedCard.dismiss {
              listener?.onLocationNotAvailable()
            }
          }
        }
        gpsDialogDisplayer.dialogCard.userDismissListener = gpsDialogDisplayer.callback
        gpsDialogDisplayer.dialogCard.show()
      }
    }
  }

  override fun onGranted() {
    locationComponent.availabilityResolver.subscribe(LocationEventHandler(this, false))
  }

  override fun onDenied() {
    listener?.onBackPress()
  }

  /**
   * This matches onGranted, except that the handler gets true, so a Denied state lets
   * requestLocation return a recent cached fix.
   */
  fun requestCachedLocation() {
    locationComponent.availabilityResolver.subscribe(LocationEventHandler(this, true))
  }

  /**
   * Exposes the private dismissThen to LocationEventHandler in the same module.
   */
  internal fun dismissThenRun(f: () -> Unit) = dismissThen(f)

  // Closes the GPS dialog, then the permission dialog, then runs f.
  private fun dismissThen(f: () -> Unit): Unit {
    gpsDialogDisplayer.dialogCard.dismiss {
      permissionDialogDisplayer.dialogCard.dismiss(f)
    }
  }

  fun subscribeToLocation() {
    // A new flow starts only when there is no subscription or the previous one has ended, so calls
    // made while a lookup runs do nothing.
    if (locationSubscription == null || locationSubscription?.isUnsubscribed != false) {
      // If no location arrives within 15 seconds, the error branch runs. Results are moved to the
      // main thread because the branches touch dialogs.
      locationSubscription = locationComponent.tracker.getLocationFlow()
        .timeout(LOCATION_ACQUIRE_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { foundLocation ->
            dismissThenRun {
              // Unsubscribing after the first fix keeps later emissions from calling the listener
              // again.
              locationSubscription?.unsubscribe()
              loadingLocationDialogDisplayer.fixedCard.dismiss {
                listener?.onLocationFound(foundLocation)
              }
            }
          },
          {
            dismissThenRun {
              locationSubscription?.unsubscribe()
              loadingLocationDialogDisplayer.fixedCard.dismiss {
                listener?.onLocationNotAvailable()
              }
            }
          }
        )
    }
  }

  fun requestLocationPermission() {
    ActivityCompat.requestPermissions(
      activity,
      arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
      LOCATION_PERMISSION_REQUEST_ID
    )
  }

  /**
   * The system settings dialog's answer returns to the activity under request code 94.
   */
  fun startResolution(result: LocationSettingsResult) {
    result.status.startResolutionForResult(
      activity,
      LOCATION_SETTINGS_REQUEST_ID
    )
  }

  fun requestLocation(useCachedLocation: Boolean) {
    dismissThen {
      val cachedLocation = locationComponent.cache.userLocation
      // All three checks must hold. Note that the cache wrapper is passed to the listener, not the
      // bare Location.
      if (useCachedLocation && cachedLocation.location != null && isRecentLocation(cachedLocation.location)) {
        listener?.onLocationFound(cachedLocation)
      } else {
        // The show is skipped when the card is already visible, so repeated requests do not show
        // it twice.
        if (loadingLocationDialogDisplayer.fixedCard.run { !isShowing() }) {
          loadingLocationDialogDisplayer.fixedCard.show()
        }
        subscribeToLocation()
      }
    }
  }

  companion object {

    private const val LOCATION_ACQUIRE_TIMEOUT_IN_SECONDS = 15L
    private const val LOCATION_PERMISSION_REQUEST_ID = 95
    private const val LOCATION_SETTINGS_REQUEST_ID = 94

    // True when the fix is less than five minutes old.
    private fun isRecentLocation(location: Location): Boolean {
      // Both values come from the boot-based elapsed clock in nanoseconds. Example: a fix 299.9 s
      // old gives 299, which is below 300, so it is recent. At 300 s it is not. A zero or negative
      // diff is rejected.
      val diff = SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos
      val onSecondPassed = diff / 1_000_000_000L
      return diff > 0 && onSecondPassed < 5 * 60
    }
  }
}
