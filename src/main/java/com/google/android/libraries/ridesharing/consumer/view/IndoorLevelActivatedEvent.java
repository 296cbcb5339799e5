/*
 * Stores the IndoorBuilding from an indoor-level change so the change can be passed as an Event to
 * a holder's dispatch and delivered to each listener through onIndoorLevelActivated.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.IndoorBuilding;

final class IndoorLevelActivatedEvent implements Event<GoogleMap.OnIndoorStateChangeListener> {
  private final IndoorBuilding building;

  @Override
  public final void dispatch(GoogleMap.OnIndoorStateChangeListener listener) {
    IndoorBuilding building = this.building;
    listener.onIndoorLevelActivated(building);
  }

  IndoorLevelActivatedEvent(IndoorBuilding building) {
    this.building = building;
  }
}
