package com.google.android.libraries.ridesharing.consumer.model;

import java.util.List;

/** Describes attributes of a vehicle that matches a user's trip request. */
public abstract class VehicleMatch {

  public abstract String getVehicleName();

  public abstract Location getLocation();

  /**
   * Pickup, dropoff and pickup-to-dropoff ETAs are separate values; nothing here derives one from
   * the others.
   */
  public abstract long getPickupEta();

  public abstract long getDropoffEta();

  public abstract long getPickupToDropoffEta();

  public abstract int getVehicleType();

  public abstract List<Integer> getSupportedTripTypes();
}
