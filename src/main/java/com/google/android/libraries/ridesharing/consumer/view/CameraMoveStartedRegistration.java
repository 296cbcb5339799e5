/*
 * Connects camera-move-started listening to the wrapped GoogleMap. createProxy builds the
 * forwarder that feeds callbacks back into this holder, and bindToMap installs a given listener on
 * the map.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveStartedRegistration extends ListenerHolder {
  private final GoogleMapWrapper mapHolder;

  CameraMoveStartedRegistration(GoogleMapWrapper mapHolder) {
    this.mapHolder = mapHolder;
  }

  /**
   * Reads mapHolder.map on each call, so the wrapper's map must be set first or this throws
   * NullPointerException. GoogleMap keeps one listener of this type, so this call replaces any
   * earlier one.
   */
  @Override
  final void bindToMap(Object binder) {
    GoogleMap gmap = mapHolder.map;
    GoogleMap.OnCameraMoveStartedListener listener = (GoogleMap.OnCameraMoveStartedListener) binder;
    gmap.setOnCameraMoveStartedListener(listener);
  }

  @Override
  final Object createProxy() {
    return new CameraMoveStartedForwarder(this);
  }
}
