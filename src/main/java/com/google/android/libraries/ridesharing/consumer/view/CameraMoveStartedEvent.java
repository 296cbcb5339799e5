/*
 * Holds the int reason from one camera-move-started callback so that it can be replayed on a
 * listener later.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveStartedEvent implements Event {
  private final int reason;

  CameraMoveStartedEvent(int reason) {
    this.reason = reason;
  }

  /**
   * The binder is cast, so any object that is not an OnCameraMoveStartedListener throws
   * ClassCastException.
   */
  @Override
  public final void dispatch(Object binder) {
    ((GoogleMap.OnCameraMoveStartedListener) binder).onCameraMoveStarted(reason);
  }
}
