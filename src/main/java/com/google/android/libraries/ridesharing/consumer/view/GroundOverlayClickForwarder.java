/*
 * Receives ground-overlay clicks from the map and wraps each one in a GroundOverlayClickEvent for
 * its registration to dispatch.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;

final class GroundOverlayClickForwarder implements GoogleMap.OnGroundOverlayClickListener {
  private final GroundOverlayClickRegistration registration;

  GroundOverlayClickForwarder(GroundOverlayClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onGroundOverlayClick(GroundOverlay groundOverlay) {
    // The overlay object given by the map goes into the event unchanged.
    registration.dispatch(new GroundOverlayClickEvent(groundOverlay));
  }
}
