/*
 * Forwards my-location-button clicks to the registration, and unlike the event forwarders it
 * returns a boolean result to the map.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationButtonClickForwarder implements GoogleMap.OnMyLocationButtonClickListener {
  private final MyLocationButtonClickRegistration registration;

  MyLocationButtonClickForwarder(MyLocationButtonClickRegistration observable) {
    this.registration = observable;
  }

  @Override
  public final boolean onMyLocationButtonClick() {
    // The cast makes the method reference a ListenerPredicate whose result is each listener's own
    // return value. The result of dispatchUntilHandled goes back to the map; in the Maps SDK, true
    // stops the default camera move to the user's location.
    return registration.dispatchUntilHandled((ListenerPredicate<GoogleMap.OnMyLocationButtonClickListener>) GoogleMap.OnMyLocationButtonClickListener::onMyLocationButtonClick);
  }
}
