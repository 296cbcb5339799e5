/*
 * The map calls this proxy through MapLongClickListenerHolder. It wraps each long-pressed point in
 * a new MapLongClickEvent and dispatches it to the first listener, then the second.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class MapLongClickProxy implements GoogleMap.OnMapLongClickListener {
  private final MapLongClickListenerHolder holder;

  MapLongClickProxy(MapLongClickListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onMapLongClick(LatLng latLng) {
    holder.dispatch(new MapLongClickEvent(latLng));
  }
}
