/*
 * Stores the PointOfInterest that was clicked so that an OnPoiClickListener can be given it when
 * the event is dispatched.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

final class PoiClickEvent implements Event {
  private final PointOfInterest interest;

  PoiClickEvent(PointOfInterest interest) {
    this.interest = interest;
  }

  /**
   * A binder of the wrong listener type fails the cast with ClassCastException.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnPoiClickListener) binder).onPoiClick(interest);
  }
}
