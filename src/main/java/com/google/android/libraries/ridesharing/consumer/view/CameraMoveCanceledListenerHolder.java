/*
 * Lets two camera-move-canceled listeners share the map's single slot: bindToMap installs or
 * clears the CameraMoveCanceledProxy on the wrapper's map, which passes each cancel callback to
 * both listeners.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveCanceledListenerHolder
    extends ListenerHolder<GoogleMap.OnCameraMoveCanceledListener> {
  private final GoogleMapWrapper wrapper;

  CameraMoveCanceledListenerHolder(GoogleMapWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  void bindToMap(GoogleMap.OnCameraMoveCanceledListener listener) {
    wrapper.map.setOnCameraMoveCanceledListener(listener);
  }

  @Override
  GoogleMap.OnCameraMoveCanceledListener createProxy() {
    return new CameraMoveCanceledProxy(this);
  }
}
