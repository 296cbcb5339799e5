/*
 * The map calls this proxy through CameraMoveListenerHolder, and each camera-move callback goes
 * through the holder's dispatch to the first listener, then the second.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveProxy implements GoogleMap.OnCameraMoveListener {
  private final CameraMoveListenerHolder holder;

  CameraMoveProxy(CameraMoveListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onCameraMove() {
    holder.dispatch(GoogleMap.OnCameraMoveListener::onCameraMove);
  }
}
