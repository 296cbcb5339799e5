/*
 * Relays point-of-interest clicks from the map to its registration, wrapping each one in a
 * PoiClickEvent.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

final class PoiClickForwarder implements GoogleMap.OnPoiClickListener {
  private final PoiClickRegistration registration;

  PoiClickForwarder(PoiClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onPoiClick(PointOfInterest pointOfInterest) {
    // A new event is built per click, carrying the PointOfInterest the map reported.
    registration.dispatch(new PoiClickEvent(pointOfInterest));
  }
}
