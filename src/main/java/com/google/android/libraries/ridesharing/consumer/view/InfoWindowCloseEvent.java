/*
 * Keeps the Marker whose info window closed so that an OnInfoWindowCloseListener can receive it on
 * dispatch.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowCloseEvent implements Event {
  private final Marker marker;

  InfoWindowCloseEvent(Marker marker) {
    this.marker = marker;
  }

  /**
   * Any binder that is not an info-window-close listener fails the cast with ClassCastException.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnInfoWindowCloseListener) binder).onInfoWindowClose(marker);
  }
}
