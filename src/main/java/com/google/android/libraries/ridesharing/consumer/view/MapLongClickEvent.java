/*
 * Holds the long-pressed LatLng so ListenerHolder.dispatch can give the same point to each
 * long-click listener; MapLongClickProxy makes one per press.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapLongClickEvent implements Event<GoogleMap.OnMapLongClickListener> {
  private final LatLng latLng;

  MapLongClickEvent(LatLng latLng) {
    this.latLng = latLng;
  }

  @Override
  public void dispatch(GoogleMap.OnMapLongClickListener listener) {
    listener.onMapLongClick(latLng);
  }
}
