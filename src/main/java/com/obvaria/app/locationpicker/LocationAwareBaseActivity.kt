package com.obvaria.app.locationpicker

import android.Manifest
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import app.core.Launcher
import app.core.LauncherProvider
import app.core.LocationCache
import app.core.LocationPermissionController
import app.core.SessionStore

/**
 * Base for screens that need the user's location: gives them the app's launcher and asks for the
 * location permission (once per screen instance), or starts locating when it is already granted.
 */
abstract class LocationAwareBaseActivity : AppCompatActivity() {

    protected val launcher: Launcher by lazy { (application as LauncherProvider).launcher as Launcher }

    /** Set by LocationActivityMembersInjector. */
    @JvmField var locationCache: LocationCache? = null
    @JvmField var appSessionStoreService: SessionStore? = null

    /** Whether this screen has already asked for the location permission. */
    protected var locationPromptShown = false

    private val locationController by lazy { LocationPermissionController(this, launcher.locationComponent) }

    protected fun requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationController.requestLocation(true)
        } else if (!locationPromptShown) {
            locationPromptShown = true
            locationController.requestLocationPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationController.onResult(grantResults)
    }
}
