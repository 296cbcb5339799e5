/*
 * Lets two marker-drag listeners share the map's single slot: bindToMap installs or clears the
 * MarkerDragProxy on the wrapper's map, which passes each drag phase to both.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MarkerDragListenerHolder extends ListenerHolder<GoogleMap.OnMarkerDragListener> {

  private final GoogleMapWrapper wrapper;

  MarkerDragListenerHolder(GoogleMapWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  void bindToMap(GoogleMap.OnMarkerDragListener listener) {
    wrapper.map.setOnMarkerDragListener(listener);
  }

  @Override
  GoogleMap.OnMarkerDragListener createProxy() {
    return new MarkerDragProxy(this);
  }
}
