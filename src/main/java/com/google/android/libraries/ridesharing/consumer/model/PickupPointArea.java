/*
 * Tree node of pickup points: each area has a PickupAreaType code, a label, its own points and
 * child areas that may nest further.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class PickupPointArea {
  /**
   * Returns one of the PickupAreaType codes, 0 for unknown, 1 for ground or 2 for building.
   */
  public abstract int getPickupAreaType();

  public abstract List<PickupPoint> getPickupPoints();

  public abstract List<PickupPointArea> getChildPickupPointAreas();

  public abstract String getLabel();

  public PickupPointArea() {
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface PickupAreaType {
    int UNKNOWN = 0;
    int GROUND = 1;
    int BUILDING = 2;
  }
}
