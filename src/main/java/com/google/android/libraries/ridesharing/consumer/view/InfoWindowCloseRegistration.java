/*
 * Links info-window-close listening to the wrapped GoogleMap through a forwarder that reports back
 * to this holder.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class InfoWindowCloseRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  InfoWindowCloseRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * The wrapper's map must be set before this runs, because it is dereferenced directly. The call
   * replaces any info-window-close listener already on the map.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnInfoWindowCloseListener listener =
        (GoogleMap.OnInfoWindowCloseListener) binder;
    gmap.setOnInfoWindowCloseListener(listener);
  }

  @Override
  final Object createProxy() {
    return new InfoWindowCloseForwarder(this);
  }
}
