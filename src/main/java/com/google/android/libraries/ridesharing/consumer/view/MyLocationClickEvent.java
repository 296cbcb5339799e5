/*
 * Holds the Location that was clicked so that it can be delivered later to an
 * OnMyLocationClickListener.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationClickEvent implements Event {
  private final Location location;

  MyLocationClickEvent(Location location) {
    this.location = location;
  }

  /**
   * If the binder is not a my-location-click listener, the cast throws ClassCastException.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnMyLocationClickListener) binder).onMyLocationClick(location);
  }
}
