package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/**
 * Extends {@link ConsumerGoogleMap} with binding methods for camera and marker click listeners.
 */
interface ConsumerGoogleMapListeners extends ConsumerGoogleMap {

    /**
     * Bind methods attach the SDK's own listeners alongside, not in place of, those set through
     * the setters of ConsumerGoogleMap.
     */
    void bindCameraIdleListener(GoogleMap.OnCameraIdleListener cameraIdleListener);

    void bindCameraMoveListener(GoogleMap.OnCameraMoveListener cameraMoveListener);

    void bindCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener cameraMoveStartedListener);

    void bindMarkerClickListener(GoogleMap.OnMarkerClickListener markerClickListener);
}
