/*
 * Immutable snapshot of a vehicle's position, heading, speed in km/h and update time, created
 * through the builder's marker constructor. Only getters are defined here; equals, hashCode and
 * toString are not overridden in this class.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.LatLng;

import app.core.TimestampWrapper;

final class VehicleLocationImpl extends VehicleLocation {
  private final LatLng latLng;
  private final int heading;
  private final int speedKmph;
  private final TimestampWrapper updateTime;
  /**
   * Stores the references as given; latLng and updateTime arrive non-null because the builder's
   * setters reject null.
   */
  private VehicleLocationImpl(
      LatLng latLng,
      int heading,
      int speedKmph,
      TimestampWrapper updateTime) {
    this.latLng = latLng;
    this.heading = heading;
    this.speedKmph = speedKmph;
    this.updateTime = updateTime;
  }
  @Override
  public final LatLng getLatLng() {
    return latLng;
  }
  @Override
  public final int getHeading() {
    return heading;
  }
  @Override
  public final int getSpeedKmph() {
    return speedKmph;
  }
  @Override
  public final TimestampWrapper getUpdateTime() {
    return updateTime;
  }
  // Package-private entry point for the builder; the marker byte is ignored.
  VehicleLocationImpl(LatLng latLng, int heading, int speedKmph, TimestampWrapper updateTime, byte marker) {
    this(latLng, heading, speedKmph, updateTime);
  }
}
