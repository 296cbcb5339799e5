/*
 * Holds the dragged Marker so each drag listener can get onMarkerDragEnd for it; MarkerDragProxy
 * makes one when a drag finishes.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragEndEvent implements Event<GoogleMap.OnMarkerDragListener> {
  private final Marker marker;

  MarkerDragEndEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public void dispatch(GoogleMap.OnMarkerDragListener listener) {
    listener.onMarkerDragEnd(marker);
  }
}
