/*
 * Binds my-location-button-click listening to the wrapped GoogleMap and provides the forwarder
 * whose boolean answer the map uses.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationButtonClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  MyLocationButtonClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * mapHolder.map must be non-null here. The map holds one button-click listener of this kind, so
   * an earlier one is replaced.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnMyLocationButtonClickListener listener =
        (GoogleMap.OnMyLocationButtonClickListener) binder;
    gmap.setOnMyLocationButtonClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new MyLocationButtonClickForwarder(this);
  }
}
