/*
 * Holds the clicked Marker and returns the listener's onMarkerClick result, so
 * dispatchUntilHandled can stop at the first listener that consumes the click.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickEvent implements ListenerPredicate<GoogleMap.OnMarkerClickListener> {
  private final Marker marker;

  MarkerClickEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public boolean test(GoogleMap.OnMarkerClickListener listener) {
    return listener.onMarkerClick(marker);
  }
}
