package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/**
 * Registration for indoor state events; attaching routes map callbacks to every registered
 * listener.
 */
final class IndoorStateListenerHolder extends ListenerRegistration<GoogleMap.OnIndoorStateChangeListener> {
  private final GoogleMapWrapper owner;

  IndoorStateListenerHolder(GoogleMapWrapper owner) {
    this.owner = owner;
  }

  @Override
  final GoogleMap.OnIndoorStateChangeListener create() {
    // Each forwarding listener keeps a reference to this holder, so events fan out through
    // notifyListeners.
    return new IndoorStateListener(this);
  }

  @Override
  final void attach(Object listener) {
    // Installs a fresh forwarding listener on the map; the argument is not used.
    this.owner.map.setOnIndoorStateChangeListener(new IndoorStateListener(this));
  }
}
