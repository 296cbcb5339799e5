/*
 * Converts each polyline-click callback from the map into a PolylineClickEvent and hands it to its
 * registration.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

final class PolylineClickForwarder implements GoogleMap.OnPolylineClickListener {
  private final PolylineClickRegistration registration;

  PolylineClickForwarder(PolylineClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onPolylineClick(Polyline polyline) {
    // Each click yields a fresh event holding the Polyline the map passed.
    registration.dispatch(new PolylineClickEvent(polyline));
  }
}
