/*
 * Turns the map's info-window-close callback into an InfoWindowCloseEvent and hands it to the
 * owning registration.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowCloseForwarder implements GoogleMap.OnInfoWindowCloseListener {
  private final InfoWindowCloseRegistration registration;

  InfoWindowCloseForwarder(InfoWindowCloseRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onInfoWindowClose(Marker marker) {
    // The event is created fresh for each close, holding the marker the map reported.
    registration.dispatch(new InfoWindowCloseEvent(marker));
  }
}
