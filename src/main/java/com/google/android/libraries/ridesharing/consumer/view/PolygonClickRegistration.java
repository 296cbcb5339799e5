/*
 * Binds polygon-click listening to the wrapped GoogleMap. It creates the forwarder that reports to
 * this holder and installs listeners on the map.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class PolygonClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  PolygonClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * Requires mapHolder.map to be set, since it is used without a check. Each call replaces the
   * map's current polygon-click listener.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnPolygonClickListener listener = (GoogleMap.OnPolygonClickListener) binder;
    gmap.setOnPolygonClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new PolygonClickForwarder(this);
  }
}
