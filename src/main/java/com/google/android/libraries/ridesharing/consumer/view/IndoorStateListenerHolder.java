package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/**
 * Registration for indoor state events; attaching routes map callbacks to every registered
 * listener.
 */
final class IndoorStateListenerHolder extends ListenerHolder<GoogleMap.OnIndoorStateChangeListener> {
  private final GoogleMapWrapper owner;

  IndoorStateListenerHolder(GoogleMapWrapper owner) {
    this.owner = owner;
  }

  @Override
  final GoogleMap.OnIndoorStateChangeListener createProxy() {
    // Each forwarding listener keeps a reference to this holder, so events fan out through
    // dispatch.
    return new IndoorStateListener(this);
  }

  @Override
  final void bindToMap(GoogleMap.OnIndoorStateChangeListener listener) {
    // Installs the given listener on the map; a null argument clears it.
    this.owner.map.setOnIndoorStateChangeListener(listener);
  }
}
