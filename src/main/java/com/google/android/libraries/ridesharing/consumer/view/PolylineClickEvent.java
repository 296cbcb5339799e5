/*
 * Keeps the Polyline that was clicked so that the click can be delivered to an
 * OnPolylineClickListener later.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

final class PolylineClickEvent implements Event {
  private final Polyline polyline;

  PolylineClickEvent(Polyline polyline) {
    this.polyline = polyline;
  }

  /**
   * The cast throws ClassCastException if the binder is not a polyline-click listener.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnPolylineClickListener) binder).onPolylineClick(polyline);
  }
}
