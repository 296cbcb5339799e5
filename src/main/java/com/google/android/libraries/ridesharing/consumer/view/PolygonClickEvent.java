/*
 * Holds the clicked Polygon so that the click can be replayed on an OnPolygonClickListener.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

final class PolygonClickEvent implements Event {
  private final Polygon polygon;

  PolygonClickEvent(Polygon polygon) {
    this.polygon = polygon;
  }

  /**
   * The binder cast throws ClassCastException for any other listener type.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnPolygonClickListener) binder).onPolygonClick(polygon);
  }
}
