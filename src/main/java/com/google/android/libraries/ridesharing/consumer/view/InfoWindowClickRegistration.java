/*
 * Binding and proxy creation here follow the same pattern as the other registrations: bindToMap
 * installs a listener on the wrapped map, and createProxy returns a forwarder tied to this holder.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Binds an OnInfoWindowClickListener to the wrapped map and creates its forwarder. */
final class InfoWindowClickRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  InfoWindowClickRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * mapHolder.map is fetched on every call and must be non-null by then. The map holds one
   * info-window-click listener, so this call overwrites the previous one.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnInfoWindowClickListener listener =
        (GoogleMap.OnInfoWindowClickListener) binder;
    gmap.setOnInfoWindowClickListener(listener);
  }

  @Override
  final Object createProxy() {
    return new InfoWindowClickForwarder(this);
  }
}
