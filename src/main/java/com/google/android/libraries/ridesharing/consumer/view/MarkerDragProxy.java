/*
 * The map calls this proxy through MarkerDragListenerHolder. It wraps each of the three drag
 * phases in its own event object and dispatches it to the first listener, then the second. No
 * result is returned, so both listeners get every start, move and end.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class MarkerDragProxy implements GoogleMap.OnMarkerDragListener {

  private final MarkerDragListenerHolder holder;

  MarkerDragProxy(MarkerDragListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onMarkerDragStart(Marker marker) {
    holder.dispatch(new MarkerDragStartEvent(marker));
  }

  @Override
  public void onMarkerDrag(Marker marker) {
    holder.dispatch(new MarkerDragEvent(marker));
  }

  @Override
  public void onMarkerDragEnd(Marker marker) {
    holder.dispatch(new MarkerDragEndEvent(marker));
  }
}
