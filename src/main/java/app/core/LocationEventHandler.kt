/*
 * Turns each LocationSettingsState into one controller action: ask for permission, start settings
 * resolution, request a location, or, on Pending, cancel the location flow and report no location.
 */
package app.core

internal class LocationEventHandler(
  private val controller: LocationPermissionController,
  private val useCachedLocation: Boolean
) : Function1<LocationSettingsState, Unit> {

  override fun invoke(it: LocationSettingsState) {
    when {
      it == LocationSettingsState.Pending.INSTANCE -> controller.dismissThenRun {
        controller.locationSubscription?.unsubscribe()
        controller.loadingLocationDialogDisplayer.fixedCard.dismiss {
          controller.listener?.onLocationNotAvailable()
        }
      }
      // Only Satisfied carries a payload, so it is matched by type, while the other states are
      // matched against their single INSTANCE objects.
      it is LocationSettingsState.Satisfied -> controller.startResolution(it.result)
      it == LocationSettingsState.Unavailable.INSTANCE -> controller.requestLocationPermission()
      it == LocationSettingsState.Denied.INSTANCE -> controller.requestLocation(useCachedLocation)
    }
  }
}
