/*
 * Stores the clicked GroundOverlay so that the click can be delivered later to an
 * OnGroundOverlayClickListener.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;

final class GroundOverlayClickEvent implements Event {
  private final GroundOverlay overlay;

  GroundOverlayClickEvent(GroundOverlay overlay) {
    this.overlay = overlay;
  }

  /**
   * A binder of any other type fails the cast with ClassCastException.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnGroundOverlayClickListener) binder).onGroundOverlayClick(overlay);
  }
}
