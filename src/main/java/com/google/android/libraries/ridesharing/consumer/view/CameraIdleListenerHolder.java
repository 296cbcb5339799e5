/*
 * Lets two camera-idle listeners share the map's single slot: bindToMap installs or clears the
 * CameraIdleProxy on the wrapper's map, which passes each idle callback to both listeners.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraIdleListenerHolder extends ListenerHolder<GoogleMap.OnCameraIdleListener> {
  private final GoogleMapWrapper wrapper;

  CameraIdleListenerHolder(GoogleMapWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  void bindToMap(GoogleMap.OnCameraIdleListener listener) {
    wrapper.map.setOnCameraIdleListener(listener);
  }

  @Override
  GoogleMap.OnCameraIdleListener createProxy() {
    return new CameraIdleProxy(this);
  }
}
