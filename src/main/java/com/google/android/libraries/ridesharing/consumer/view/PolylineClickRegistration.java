/*
 * Couples polyline-click listening to the wrapped GoogleMap through a forwarder that returns
 * clicks to this holder for dispatch.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class PolylineClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  PolylineClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * The wrapper's map must be non-null when this runs, because it is dereferenced directly.
   * Setting the listener replaces any polyline-click listener the map already had.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;

    GoogleMap.OnPolylineClickListener listener = (GoogleMap.OnPolylineClickListener) binder;
    gmap.setOnPolylineClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new PolylineClickForwarder(this);
  }
}
