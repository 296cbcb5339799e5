/*
 * Trip preview figures: duration in seconds, distance in meters and an int vehicle type code.
 */
package com.google.android.libraries.ridesharing.consumer.model;

public abstract class TripPreviewData {
  public abstract long getDurationSeconds();

  public abstract int getDistanceMeters();

  public abstract int getVehicleType();
}
