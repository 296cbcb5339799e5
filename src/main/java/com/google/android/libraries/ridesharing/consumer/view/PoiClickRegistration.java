/*
 * Links POI-click listening to the wrapped GoogleMap through a forwarder that feeds clicks back
 * into this holder.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class PoiClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  PoiClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * The map is taken from the wrapper at call time and must not be null. The map keeps one
   * POI-click listener, so this call overwrites the previous one.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnPoiClickListener listener = (GoogleMap.OnPoiClickListener) binder;
    gmap.setOnPoiClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new PoiClickForwarder(this);
  }
}
