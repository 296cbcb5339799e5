/*
 * Keeps the Marker whose info window was clicked so that an OnInfoWindowClickListener can be given
 * it later.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowClickEvent implements Event {
  private final Marker marker;

  InfoWindowClickEvent(Marker marker) {
    this.marker = marker;
  }

  /**
   * The cast fails with ClassCastException if the binder is not an info-window-click listener.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnInfoWindowClickListener) binder).onInfoWindowClick(marker);
  }
}
