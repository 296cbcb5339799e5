/*
 * Holds the Circle that was clicked so that the click can be replayed on an OnCircleClickListener.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;

final class CircleClickEvent implements Event {
  private final Circle circle;

  CircleClickEvent(Circle circle) {
    this.circle = circle;
  }

  /**
   * Casting the binder means any other listener type throws ClassCastException.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnCircleClickListener) binder).onCircleClick(circle);
  }
}
