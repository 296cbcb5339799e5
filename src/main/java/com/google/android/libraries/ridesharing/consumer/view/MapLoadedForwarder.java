/*
 * Reports the map's load callback to its registration. The callback carries no data, so no event
 * class is needed.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MapLoadedForwarder implements GoogleMap.OnMapLoadedCallback {
  private final MapLoadedRegistration registration;

  MapLoadedForwarder(MapLoadedRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onMapLoaded() {
    // The cast gives the method reference its target type, Event<OnMapLoadedCallback>. Dispatching
    // it calls onMapLoaded on the callback it receives.
    registration.dispatch((Event<GoogleMap.OnMapLoadedCallback>) GoogleMap.OnMapLoadedCallback::onMapLoaded);
  }
}
