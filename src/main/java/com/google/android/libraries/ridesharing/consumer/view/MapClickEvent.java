/*
 * Holds the clicked LatLng so ListenerHolder.dispatch can give the same point to each map-click
 * listener; MapClickProxy makes one per click.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickEvent implements Event<GoogleMap.OnMapClickListener> {
  private final LatLng latLng;

  MapClickEvent(LatLng latLng) {
    this.latLng = latLng;
  }

  @Override
  public void dispatch(GoogleMap.OnMapClickListener listener) {
    listener.onMapClick(latLng);
  }
}
