/*
 * Lets two map long-click listeners share the map's single slot: bindToMap installs or clears the
 * MapLongClickProxy on the wrapper's map, which passes each press to both.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MapLongClickListenerHolder extends ListenerHolder<GoogleMap.OnMapLongClickListener> {
  private final GoogleMapWrapper wrapper;

  MapLongClickListenerHolder(GoogleMapWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  void bindToMap(GoogleMap.OnMapLongClickListener listener) {
    wrapper.map.setOnMapLongClickListener(listener);
  }

  @Override
  GoogleMap.OnMapLongClickListener createProxy() {
    return new MapLongClickProxy(this);
  }
}
