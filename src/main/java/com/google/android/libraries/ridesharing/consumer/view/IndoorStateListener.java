/*
 * The proxy that IndoorStateListenerHolder.createProxy returns. It turns each indoor-state
 * callback from the map into an Event and hands it to the holder's dispatch, which delivers it to
 * the registered listeners.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.IndoorBuilding;

final class IndoorStateListener implements GoogleMap.OnIndoorStateChangeListener {
  private final IndoorStateListenerHolder holder;

  IndoorStateListener(IndoorStateListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onIndoorBuildingFocused() {
    // Building focus carries no data, so a lambda serves as the event. A level change needs its
    // building, so it uses IndoorLevelActivatedEvent.
    holder.dispatch(
        (Event<GoogleMap.OnIndoorStateChangeListener>) listener -> listener.onIndoorBuildingFocused());
  }

  @Override
  public final void onIndoorLevelActivated(IndoorBuilding building) {
    holder.dispatch(new IndoorLevelActivatedEvent(building));
  }
}
