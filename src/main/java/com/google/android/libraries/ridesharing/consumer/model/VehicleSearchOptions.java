package com.google.android.libraries.ridesharing.consumer.model;

import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/** Options for vehicle search queries. */
public abstract class VehicleSearchOptions {
  /** Default value for search radius in meters. */
  public static final int DEFAULT_SEARCH_RADIUS_METERS = 5000;

  /** Default count of vehicles in results. */
  public static final int DEFAULT_COUNT = 15;

  /** Default capacity required of results. */
  public static final int DEFAULT_CAPACITY = 1;

  /** Default maximum staleness for vehicle search results. Equivalent to five minutes. */
  public static final int DEFAULT_MAXIMUM_STALENESS_SECONDS = 300;

  /** Default trip types to search for, used if no trip types have been specifically provided. */
  public static final ImmutableSet<Integer> DEFAULT_TRIP_TYPES = ImmutableSet.of(2);

  /**
   * Default vehicle types filter.
   */
  public static final ImmutableSet<Integer> DEFAULT_VEHICLE_TYPES =
      ImmutableSet.of(1, 2, 4, 3);

  /**
   * Search radius in meters.
   */
  public abstract int getSearchRadius();

  /**
   * Count of vehicles in the search results.
   */
  public abstract int getCount();

  /**
   * Capacity required of returned vehicles.
   */
  public abstract int getCapacity();

  /**
   * Types of trips that can be filtered for.
   */
  public abstract ImmutableSet<Integer> getTripTypes();

  /** Types of vehicles that can be filtered for. */
  public abstract ImmutableSet<Integer> getVehicleTypes();

  /**
   * Indicates maximum allowed staleness of vehicle location and related info in seconds, with
   * a default of five minutes.
   */
  public abstract long getMaximumStalenessSeconds();

  /** Customized attributes to filter vehicles in the search results. */
  public abstract ImmutableMap<String, String> getAttributes();

  /** Creates a builder with default values. */
  public static Builder builder() {
    // Attributes get no default here, unlike the other fields. The staleness default is an int
    // widened to the long setter: 300 s is 5 × 60.
    return new VehicleSearchOptionsBuilderImpl()
        .setSearchRadius(DEFAULT_SEARCH_RADIUS_METERS)
        .setCount(DEFAULT_COUNT)
        .setCapacity(DEFAULT_CAPACITY)
        .setTripTypes(DEFAULT_TRIP_TYPES)
        .setVehicleTypes(DEFAULT_VEHICLE_TYPES)
        .setMaximumStalenessSeconds(DEFAULT_MAXIMUM_STALENESS_SECONDS);
  }

  /**
   * Builds a new instance from the defaults on every call, so no instance is shared.
   */
  public static VehicleSearchOptions getDefaultInstance() {
    return builder().build();
  }

  /* Returns a {@link Builder} copied from this instance. */
  public abstract Builder toBuilder();

  /** Builder for {@link VehicleSearchOptions}. */
  public abstract static class Builder {
    Builder() {}

    public abstract Builder setSearchRadius(int searchRadius);

    public abstract Builder setCount(int count);

    public abstract Builder setCapacity(int capacity);

    public abstract Builder setTripTypes(Set<Integer> tripTypes);

    public abstract Builder setVehicleTypes(Set<Integer> vehicleTypes);

    public abstract Builder setMaximumStalenessSeconds(long maximumStalenessSeconds);

    public abstract Builder setAttributes(Map<String, String> attributes);

    abstract VehicleSearchOptions autoBuild();

    public VehicleSearchOptions build() {
      VehicleSearchOptions options = autoBuild();
      // Only an empty set is rejected; the default set is non-empty, so this fires only when a
      // caller clears the vehicle types. Trip types may still be empty.
      if (options.getVehicleTypes().isEmpty()) {
        throw new IllegalArgumentException("must specify at least one vehicle type");
      }
      return options;
    }
  }
}
