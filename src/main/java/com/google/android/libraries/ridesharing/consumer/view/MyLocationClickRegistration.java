/*
 * Connects my-location-click listening to the wrapped GoogleMap. It builds the forwarder that
 * routes clicks back here and sets listeners on the map.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  MyLocationClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * Because the wrapper's map is dereferenced directly, it must be set before binding. The new
   * listener displaces any earlier my-location-click listener.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnMyLocationClickListener listener = (GoogleMap.OnMyLocationClickListener) binder;
    gmap.setOnMyLocationClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new MyLocationClickForwarder(this);
  }
}
