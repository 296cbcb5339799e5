/*
 * Turns each circle-click callback from the map into a CircleClickEvent and hands it to the owning
 * registration.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;

/** A forwarder for OnCircleClickEvents. */
final class CircleClickForwarder implements GoogleMap.OnCircleClickListener {
  private final CircleClickRegistration registration;

  CircleClickForwarder(CircleClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onCircleClick(Circle circle) {
    // The event keeps the same Circle reference the map supplied, so listeners receive that circle
    // object.
    registration.dispatch(new CircleClickEvent(circle));
  }
}
