/*
 * Lets two camera-move listeners share the map's single slot: bindToMap installs or clears the
 * CameraMoveProxy on the wrapper's map, which passes every move callback to both listeners.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveListenerHolder extends ListenerHolder<GoogleMap.OnCameraMoveListener> {
  private final GoogleMapWrapper wrapper;

  CameraMoveListenerHolder(GoogleMapWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  void bindToMap(GoogleMap.OnCameraMoveListener listener) {
    wrapper.map.setOnCameraMoveListener(listener);
  }

  @Override
  GoogleMap.OnCameraMoveListener createProxy() {
    return new CameraMoveProxy(this);
  }
}
