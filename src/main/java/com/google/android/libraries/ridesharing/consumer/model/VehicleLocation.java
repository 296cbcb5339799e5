package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.LatLng;

import app.core.TimestampWrapper;

/** Models a vehicle's location in the map. */
public abstract class VehicleLocation extends Location {
  // Vehicle's speed in km per hour.
  public abstract int getSpeedKmph();

  // Vehicle's heading.
  public abstract int getHeading();

  // Timestamp of the update for this location.
  public abstract TimestampWrapper getUpdateTime();

  /** Creates a builder. */
  public static Builder builder() {
    return new VehicleLocationBuilderImpl();
  }

  /** Builder for {@link VehicleLocation}. */
  public abstract static class Builder {
    Builder() {}

    public abstract Builder setLatLng(LatLng latLng);

    public abstract Builder setSpeedKmph(int speedKmph);

    public abstract Builder setHeading(int heading);

    public abstract Builder setUpdateTime(TimestampWrapper updateTime);

    abstract VehicleLocation autoBuild();

    /**
     * Only delegates; speed, heading and update time are not range- or null-checked here, so any
     * int, including a negative heading, is kept as given.
     */
    public VehicleLocation build() {
      return autoBuild();
    }
  }
}
