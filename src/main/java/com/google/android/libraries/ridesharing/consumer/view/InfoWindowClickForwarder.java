/*
 * Adapts the map's info-window-click callback into an InfoWindowClickEvent and forwards it to the
 * registration that created this forwarder.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** A forwarder for OnInfoWindowClickEvents. */
final class InfoWindowClickForwarder implements GoogleMap.OnInfoWindowClickListener {
  private final InfoWindowClickRegistration registration;

  InfoWindowClickForwarder(InfoWindowClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onInfoWindowClick(Marker marker) {
    // The event captures the marker reference supplied by the map, so listeners get that same
    // marker.
    registration.dispatch(new InfoWindowClickEvent(marker));
  }
}
