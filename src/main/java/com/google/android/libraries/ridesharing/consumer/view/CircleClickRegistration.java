/*
 * Binds circle-click listening to the wrapped GoogleMap and supplies the forwarder that routes
 * clicks back into this holder.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CircleClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  CircleClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * The wrapper's map field is read here, so it must be non-null before binding. The new listener
   * replaces whatever circle-click listener the map held.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnCircleClickListener listener = (GoogleMap.OnCircleClickListener) binder;
    gmap.setOnCircleClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new CircleClickForwarder(this);
  }
}
