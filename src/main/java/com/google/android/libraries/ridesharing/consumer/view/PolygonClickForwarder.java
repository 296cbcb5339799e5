/*
 * Adapts polygon-click callbacks from the map into PolygonClickEvents dispatched by the owning
 * registration.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

/** A forwarder for OnPolygonClickEvents. */
final class PolygonClickForwarder implements GoogleMap.OnPolygonClickListener {
  private final PolygonClickRegistration registration;

  PolygonClickForwarder(PolygonClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onPolygonClick(Polygon polygon) {
    // The event holds the Polygon reference exactly as the map delivered it.
    registration.dispatch(new PolygonClickEvent(polygon));
  }
}
