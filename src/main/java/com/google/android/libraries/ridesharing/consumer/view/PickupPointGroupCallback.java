/*
 * Handles a pickup point group result for ConsumerMapFragment. It sets and clears the fragment's
 * dropoffSelectionActive flag, switches the pin overlay's loading state off, and passes the
 * outcome to pickupSelectionCallback.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;

import app.core.ResultCallback2;

final class PickupPointGroupCallback extends ResultCallback2 {

  private final ConsumerMapFragment fragment;

  PickupPointGroupCallback(ConsumerMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    // Marks the request as in flight; onSuccess and onError both clear the flag again.
    fragment.dropoffSelectionActive = true;
  }

  @Override
  public void onSuccess(Object result) {
    // The cast throws ClassCastException if the result is not a PickupPointGroup.
    PickupPointGroup group = (PickupPointGroup) result;
    fragment.dropoffSelectionActive = false;
    // Passes the now-false flag, turning loading off before anything is forwarded.
    fragment.pinOverlay.setLoading(fragment.dropoffSelectionActive);
    // The group is passed on only while isInState(2) holds and a callback is set; otherwise it is
    // dropped, though the flag and loading state are still reset.
    if (fragment.isInState(2)
        && fragment.pickupSelectionCallback != null) {
      fragment.pickupSelectionCallback.onPickupPointGroupUpdated(group);
    }
  }

  @Override
  public void onError(Exception err) {
    fragment.dropoffSelectionActive = false;
    fragment.pinOverlay.setLoading(fragment.dropoffSelectionActive);
    if (fragment.isInState(2)
        && fragment.pickupSelectionCallback != null) {
      fragment.pickupSelectionCallback.onPickupPointGroupUpdateError(err);
    }
  }
}
