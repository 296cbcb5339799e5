/*
 * Ties ground-overlay-click listening to the wrapped GoogleMap. It creates the forwarder that
 * routes clicks back here and installs listeners on the map.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class GroundOverlayClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  GroundOverlayClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * The map is read from the wrapper at call time, so it must already be set. Setting a new
   * listener displaces the previous ground-overlay-click listener on that map.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnGroundOverlayClickListener listener =
        (GoogleMap.OnGroundOverlayClickListener) binder;
    gmap.setOnGroundOverlayClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new GroundOverlayClickForwarder(this);
  }
}
