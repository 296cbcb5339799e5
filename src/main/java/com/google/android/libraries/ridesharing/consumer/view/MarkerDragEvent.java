/*
 * Holds the dragged Marker so each drag listener can get onMarkerDrag for it; MarkerDragProxy
 * makes one for each drag update.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragEvent implements Event<GoogleMap.OnMarkerDragListener> {
  private final Marker marker;

  MarkerDragEvent(Marker marker) {
    this.marker = marker;
  }

  @Override
  public void dispatch(GoogleMap.OnMarkerDragListener listener) {
    listener.onMarkerDrag(marker);
  }
}
