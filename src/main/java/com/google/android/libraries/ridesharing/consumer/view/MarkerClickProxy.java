/*
 * Sends marker clicks through dispatchUntilHandled, so the second listener is asked only if the
 * first is absent or returns false. The result tells the map whether the click was consumed.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerClickProxy implements GoogleMap.OnMarkerClickListener {
  private final MarkerClickListenerHolder holder;

  MarkerClickProxy(MarkerClickListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    return holder.dispatchUntilHandled(new MarkerClickEvent(marker));
  }
}
