/*
 * Holds the Marker whose info window was long-pressed so that the press can be replayed on an
 * OnInfoWindowLongClickListener.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowLongClickEvent implements Event {
  private final Marker marker;

  InfoWindowLongClickEvent(Marker marker) {
    this.marker = marker;
  }

  /**
   * The binder is cast, so a binder of any other type throws ClassCastException.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnInfoWindowLongClickListener) binder).onInfoWindowLongClick(marker);
  }
}
