/*
 * Lets two map-click listeners share the map's single slot: bindToMap installs or clears the
 * MapClickProxy on the wrapper's map, which passes each click to both.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MapClickListenerHolder extends ListenerHolder<GoogleMap.OnMapClickListener> {
  private final GoogleMapWrapper wrapper;

  MapClickListenerHolder(GoogleMapWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  void bindToMap(GoogleMap.OnMapClickListener listener) {
    wrapper.map.setOnMapClickListener(listener);
  }

  @Override
  GoogleMap.OnMapClickListener createProxy() {
    return new MapClickProxy(this);
  }
}
