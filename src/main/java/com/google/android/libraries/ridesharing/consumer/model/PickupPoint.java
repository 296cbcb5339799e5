/*
 * Abstract pickup point with its terminal point, vehicle matches, a distance in meters and a long
 * walking ETA.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.util.List;

public abstract class PickupPoint {
  public abstract TerminalPoint getTerminalPoint();

  public abstract List<VehicleMatch> getVehicleMatches();

  public abstract int getDistanceMeters();

  public abstract long getWalkingEta();
}
