package app.core

import android.location.Location

/** An event of a food map; the map's listener and the location picker receive these as user actions. */
interface MapEvent : UserAction

/** The camera and load events of a food map. */
sealed class CameraEvent : MapEvent {
    object MapLoaded : CameraEvent()
    object NoLocation : CameraEvent()
    object CameraMoveStarted : CameraEvent()
    object CameraMoving : CameraEvent()
    object CameraStopped : CameraEvent()
    /** The user asked to go back to the selected location. */
    object LocationRequested : CameraEvent()
    object Idle : CameraEvent()

    /** The camera came to rest over [location]. */
    class CameraIdle(val location: Location) : CameraEvent() {
        val center: Location
            get() = location
    }
}
