/*
 * Lets two marker-click listeners share the map's single slot: bindToMap installs or clears the
 * MarkerClickProxy on the wrapper's map, which asks them in order.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MarkerClickListenerHolder extends ListenerHolder<GoogleMap.OnMarkerClickListener> {
  private final GoogleMapWrapper wrapper;

  MarkerClickListenerHolder(GoogleMapWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  void bindToMap(GoogleMap.OnMarkerClickListener listener) {
    wrapper.map.setOnMarkerClickListener(listener);
  }

  @Override
  GoogleMap.OnMarkerClickListener createProxy() {
    return new MarkerClickProxy(this);
  }
}
