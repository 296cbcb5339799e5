/*
 * Groups pickup points into area trees and points outside any area, plus a getter for the full
 * list.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.util.List;

public abstract class PickupPointGroup {

  public abstract List<PickupPointArea> getPickupPointAreas();

  public abstract List<PickupPoint> getIndependentPickupPoints();

  public abstract List<PickupPoint> getAllPickupPoints();

  public PickupPointGroup() {
  }
}
