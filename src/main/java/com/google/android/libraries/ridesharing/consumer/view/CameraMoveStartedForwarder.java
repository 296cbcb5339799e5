/*
 * Takes the map's camera-move-started callback and passes it to its registration as a
 * CameraMoveStartedEvent that carries the same reason code.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveStartedForwarder implements GoogleMap.OnCameraMoveStartedListener {
  private final CameraMoveStartedRegistration registration;

  CameraMoveStartedForwarder(CameraMoveStartedRegistration observable) {
    this.registration = observable;
  }

  /**
   * A new event is built for each callback, so each dispatch carries only that callback's reason.
   */
  @Override
  public final void onCameraMoveStarted(int reason) {
    registration.dispatch(new CameraMoveStartedEvent(reason));
  }
}
