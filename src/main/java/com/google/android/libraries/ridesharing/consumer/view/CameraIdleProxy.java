/*
 * The map calls this proxy through CameraIdleListenerHolder, and each camera-idle callback goes
 * through the holder's dispatch to the first listener, then the second.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraIdleProxy implements GoogleMap.OnCameraIdleListener {
  private final CameraIdleListenerHolder holder;

  CameraIdleProxy(CameraIdleListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onCameraIdle() {
    holder.dispatch(GoogleMap.OnCameraIdleListener::onCameraIdle);
  }
}
