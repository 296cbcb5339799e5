/*
 * Takes the map's my-location-click callback and passes the clicked Location to the registration
 * inside a MyLocationClickEvent.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationClickForwarder implements GoogleMap.OnMyLocationClickListener {
  private final MyLocationClickRegistration registration;

  MyLocationClickForwarder(MyLocationClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final void onMyLocationClick(Location location) {
    // The Location object from the map is placed in the event as given.
    registration.dispatch(new MyLocationClickEvent(location));
  }
}
