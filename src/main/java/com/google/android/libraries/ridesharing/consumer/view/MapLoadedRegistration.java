/*
 * Connects the map-loaded callback to the wrapped GoogleMap and creates the forwarder that passes
 * the load notice back into this holder.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MapLoadedRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  MapLoadedRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * Reads the map from the wrapper on each call, so the map must be set first. GoogleMap stores
   * one loaded callback, so this call replaces the earlier one.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnMapLoadedCallback listener =
        (GoogleMap.OnMapLoadedCallback) binder;
    gmap.setOnMapLoadedCallback(listener);
  }

  @Override
  final Object createProxy() {
    return new MapLoadedForwarder(this);
  }
}
