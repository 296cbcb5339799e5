/*
 * Gathers a vehicle's position, heading, speed and update time through chained setters and builds
 * a VehicleLocationImpl in autoBuild. All four fields are required: latLng and updateTime reject
 * null in their setters, while heading and speed are boxed so that null marks a setter that never
 * ran. Unlike the options builders, it has no constructor that copies an existing value.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.LatLng;

import app.core.TimestampWrapper;

final class VehicleLocationBuilderImpl extends VehicleLocation.Builder {
  private LatLng latLng;
  /**
   * Boxed so that an unset heading stays null instead of defaulting to 0.
   */
  private Integer heading;
  private Integer speedKmph;
  private TimestampWrapper updateTime;
  VehicleLocationBuilderImpl() { }
  @Override
  public final VehicleLocation.Builder setLatLng(LatLng latLng) {
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
    return this;
  }
  @Override
  public final VehicleLocation.Builder setHeading(int heading) {
    this.heading = heading;
    return this;
  }
  @Override
  public final VehicleLocation.Builder setSpeedKmph(int speedKmph) {
    this.speedKmph = speedKmph;
    return this;
  }
  @Override
  public final VehicleLocation.Builder setUpdateTime(TimestampWrapper updateTime) {
    if (updateTime == null) {
      throw new NullPointerException("Null updateTime");
    }
    this.updateTime = updateTime;
    return this;
  }
  @Override
  final VehicleLocation autoBuild() {
    // Every missing field is listed in declaration order before a single IllegalStateException is
    // thrown.
    String missing = "";
    if (this.latLng == null) {
      missing += " latLng";
    }
    if (this.heading == null) {
      missing += " heading";
    }
    if (this.speedKmph == null) {
      missing += " speedKmph";
    }
    if (this.updateTime == null) {
      missing += " updateTime";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(String.valueOf("Missing required properties:").concat(missing));
    }
    return new VehicleLocationImpl(
        this.latLng,
        this.heading,
        this.speedKmph,
        this.updateTime,
        (byte) 0);
  }
}
