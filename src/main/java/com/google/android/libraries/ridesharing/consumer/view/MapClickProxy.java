/*
 * The map calls this proxy through MapClickListenerHolder. It wraps each clicked point in a new
 * MapClickEvent and dispatches it to the first listener, then the second.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapClickProxy implements GoogleMap.OnMapClickListener {
  private final MapClickListenerHolder holder;

  MapClickProxy(MapClickListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onMapClick(LatLng latLng) {
    holder.dispatch(new MapClickEvent(latLng));
  }
}
