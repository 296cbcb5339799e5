/*
 * Runs the location permission and location-settings flow for one Activity and reports the outcome
 * to a MapCallbacks listener. The nested classes are callbacks for settings states, Rx emissions
 * and denials. Each one ends by closing both dialogs, releasing subscription, calling
 * RegexUtil.mainScope with the activity, and then calling onDone or onResult. Two flags make sure
 * the permission request and the settings resolution are each started at most once per handler
 * instance.
 */
package app.core

import rx.functions.Action1

import rx.Subscription

import android.Manifest
import android.app.Activity
import android.support.v4.app.ActivityCompat
import afu.org.checkerframework.checker.regex.RegexUtil
import com.google.android.gms.location.LocationSettingsResult

class LocationPermissionHandler constructor(private val activity: Activity) {

    /**
     * Once set, these flags are never reset here, so a later Unavailable or Satisfied state is
     * ignored.
     */
    private var permissionRequested = false
    private var gpsRequested = false

     /**
      * The application must implement LauncherProvider, or construction fails with a
      * ClassCastException. The private setter keeps the client fixed after construction.
      */
     var locationClient: LocationComponentApi = (activity.application as LauncherProvider).launcher.getLocationComponent()
        private set

    /**
     * Both dialogs are built lazily on first access. dismissGpsDialog touches both, so it creates
     * them even if neither was shown.
     */
    val permissionDialogDisplayer by lazy {
        SingleActionDialogHolder(activity)
    }

    val gpsDialogDisplayer by lazy {
        ActionDialogHolder(activity)
    }

    /**
     * Both are assigned from outside. Each completion path below unsubscribes and then notifies
     * the listener if one is set.
     */
    var listener: MapCallbacks? = null
    var subscription: Subscription? = null

    fun startResolution(result: LocationSettingsResult) {
        // 94 is the request code for the location settings resolution
        result.status.startResolutionForResult(activity, 94)
    }

    fun dismissGpsDialog(f: () -> Unit) {
        // The permission dialog's dismissal, carrying f, is passed as the GPS dialog's dismiss
        // callback, so the two dismissals are chained in that order before f.
        gpsDialogDisplayer.dialogCard.dismiss { permissionDialogDisplayer.dialogCard.dismiss(f) }
    }

    private fun requestLocationPermission() {
        // 95 is the request code for the location permission
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 95)
    }

    class StateListener constructor(private val handler: LocationPermissionHandler,
                                    private val shouldExitIfLocationIsAvailable: Boolean) :
            Function1<LocationSettingsState, Unit> {

        /**
         * Unavailable and Satisfied start their request only the first time they arrive, and
         * Pending ends the flow with onDone. Denied reports the cached user location only when
         * shouldExitIfLocationIsAvailable is true. Any other state does nothing.
         */
        override fun invoke(p1: LocationSettingsState) = when (p1) {
            is LocationSettingsState.Unavailable -> if (!handler.permissionRequested) {
                handler.permissionRequested = true
                handler.requestLocationPermission()
            } else {
                Unit
            }
            is LocationSettingsState.Satisfied -> if (!handler.gpsRequested) {
                handler.gpsRequested = true
                handler.startResolution(p1.result)
            } else {
                Unit
            }
            is LocationSettingsState.Pending -> {
                handler.dismissGpsDialog {
                    handler.subscription?.unsubscribe()
                    RegexUtil.mainScope(handler.activity)
                    handler.listener?.onDone()
                }
            }

            is LocationSettingsState.Denied -> if (shouldExitIfLocationIsAvailable) {
                handler.dismissGpsDialog {
                    handler.subscription?.unsubscribe()
                    RegexUtil.mainScope(handler.activity)
                    handler.listener?.onResult(handler.locationClient.getCache().getUserLocation())
                }
            } else {
                Unit
            }
            else -> Unit
        }
    }

    class LocationAction<T : Any> constructor(private val handler: LocationPermissionHandler) : Action1<T> {
        override fun call(t: T?) {
            // t must be a non-null UserLocation; the cast throws for null or for any other type.
            val location = t as UserLocation
            handler.dismissGpsDialog {
                handler.subscription?.unsubscribe()
                RegexUtil.mainScope(handler.activity)
                handler.listener?.onResult(location)
            }
        }
    }

    class ResultAction<T : Any> constructor(private val handler: LocationPermissionHandler) : Action1<T> {

        /**
         * The emitted value is ignored; the flow simply ends with onDone after both dialogs close.
         */
        override fun call(t: T?) {
            handler.dismissGpsDialog {
                handler.subscription?.unsubscribe()
                RegexUtil.mainScope(handler.activity)
                handler.listener?.onDone()
            }
        }
    }

    class PermissionDeniedAction constructor(private val handler: LocationPermissionHandler) : Function0<Unit> {
        override fun invoke() {
            // Unlike the Rx actions above, both denial actions release the subscription before the
            // dismissals start rather than inside the dismiss callback.
            handler.subscription?.unsubscribe()
            handler.dismissGpsDialog {
                RegexUtil.mainScope(handler.activity)
                handler.listener?.onDone()
            }
        }
    }

    class GpsDeniedAction constructor(private val handler: LocationPermissionHandler) : Function0<Unit> {
        override fun invoke() {
            // Steps are the same as in PermissionDeniedAction, ending with onDone.
            handler.subscription?.unsubscribe()
            handler.dismissGpsDialog {
                RegexUtil.mainScope(handler.activity)
                handler.listener?.onDone()
            }
        }
    }

}
