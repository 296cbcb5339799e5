/*
 * Receives info-window long-click callbacks and wraps each marker in an InfoWindowLongClickEvent
 * dispatched through the registration.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowLongClickForwarder implements GoogleMap.OnInfoWindowLongClickListener {
  private final InfoWindowLongClickRegistration registration;

  InfoWindowLongClickForwarder(InfoWindowLongClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onInfoWindowLongClick(Marker marker) {
    // One event is built per long click, carrying the marker the map passed in.
    registration.dispatch(new InfoWindowLongClickEvent(marker));
  }
}
