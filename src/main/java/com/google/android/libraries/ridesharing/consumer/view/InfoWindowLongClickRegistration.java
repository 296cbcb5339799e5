/*
 * Couples info-window long-click listening to the wrapped GoogleMap. createProxy yields a
 * forwarder bound to this holder, and bindToMap sets a listener on the map.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class InfoWindowLongClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  InfoWindowLongClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * Depends on mapHolder.map being non-null when called. Because the map keeps a single long-click
   * listener for info windows, any previous one is replaced.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnInfoWindowLongClickListener listener =
        (GoogleMap.OnInfoWindowLongClickListener) binder;
    gmap.setOnInfoWindowLongClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new InfoWindowLongClickForwarder(this);
  }
}
