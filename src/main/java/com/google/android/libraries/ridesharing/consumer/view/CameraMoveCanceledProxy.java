/*
 * The map calls this proxy through CameraMoveCanceledListenerHolder, and each move-canceled
 * callback goes through the holder's dispatch to the first listener, then the second, with no
 * return value.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class CameraMoveCanceledProxy implements GoogleMap.OnCameraMoveCanceledListener {
  private final CameraMoveCanceledListenerHolder holder;

  CameraMoveCanceledProxy(CameraMoveCanceledListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onCameraMoveCanceled() {
    holder.dispatch(GoogleMap.OnCameraMoveCanceledListener::onCameraMoveCanceled);
  }
}
