package com.obvaria.app.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.ridesharing.consumer.view.ConsumerMapFragment
import com.obvaria.asphalt.map.AsphaltMap
import rx.subjects.PublishSubject

/**
 * The ride screen's map (R.id.map): the consumer map fragment, which also publishes its camera
 * moves as AsphaltMap events, reported the same way AsphaltMap reports them.
 */
class CabrioMapFragment : ConsumerMapFragment() {

    val mapEventSubject: PublishSubject<AsphaltMap.MapEvent> = PublishSubject.create()

    // Pairs the idle event with the gesture that started the move.
    private var isDraggingDueToGesture = false

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                isDraggingDueToGesture = true
                mapEventSubject.onNext(AsphaltMap.MapEvent.UserDragStarted.INSTANCE)
            } else {
                mapEventSubject.onNext(AsphaltMap.MapEvent.DevMoveStarted.INSTANCE)
            }
        }
        googleMap.setOnCameraIdleListener {
            val target = googleMap.cameraPosition.target
            if (isDraggingDueToGesture) {
                isDraggingDueToGesture = false
                mapEventSubject.onNext(AsphaltMap.MapEvent.UserDragFinished(target))
            } else {
                mapEventSubject.onNext(AsphaltMap.MapEvent.DevMoveFinished(target))
            }
        }
    }
}
