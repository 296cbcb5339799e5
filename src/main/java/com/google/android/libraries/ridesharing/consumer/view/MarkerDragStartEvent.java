/*
 * Holds the dragged Marker so each drag listener can get onMarkerDragStart for it; MarkerDragProxy
 * makes one when a drag begins.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragStartEvent implements Event<GoogleMap.OnMarkerDragListener> {
  private final Marker marker;

  MarkerDragStartEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public void dispatch(GoogleMap.OnMarkerDragListener listener) {
    listener.onMarkerDragStart(marker);
  }
}
