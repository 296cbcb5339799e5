/*
 * Waits for a non-null location while the map is ready, then moves the camera, enables the
 * my-location layer and removes itself from the view model's selected-location data.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.arch.lifecycle.Observer;

import com.google.android.libraries.ridesharing.consumer.model.Location;

final class FirstLocationObserver implements Observer<Location> {
  private final ConsumerMapFragment fragment;

  FirstLocationObserver(ConsumerMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Location lastKnownLocation) {
    // A null location or a map that is not ready leaves the observer registered, so the next
    // change tries again.
    if (lastKnownLocation != null && fragment.isMapReady()) {
      fragment.moveCameraTo(fragment.cameraUpdateForState(true));
      fragment.consumerGoogleMap.setMyLocationEnabled(true);
      // Cleanup as we don't need this thing any more.
      fragment.viewModel.getSelectedLocation().removeObserver(this);
    }
  }

}
