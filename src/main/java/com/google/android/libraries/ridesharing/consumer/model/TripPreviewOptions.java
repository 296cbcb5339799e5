/*
 * Holds trip-preview settings: a set of vehicle type integers and one RouteType integer. builder()
 * fills in both values, so a caller who overrides neither still gets a complete object, and
 * build() passes the result of autoBuild through unchanged.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

/**
 * Options for trip previews.
 */
public abstract class TripPreviewOptions {

  /**
   * Route Types.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface RouteType {
    int SHORTEST_TIME = 1;
    int SHORTEST_DISTANCE = 2;
  }

  public abstract ImmutableSet<Integer> getVehicleTypes();

  public abstract int getRouteType();

  /** Creates a builder with default values. */
  public static Builder builder() {
    // Defaults are vehicle types {1} and SHORTEST_TIME. The setters chain, so any setter the
    // caller calls afterwards replaces these values.
    return new TripPreviewOptionsBuilderImpl()
        .setVehicleTypes(new HashSet<>(Arrays.asList(new Integer[] {1})))
        .setRouteType(RouteType.SHORTEST_TIME);
  }

  public static TripPreviewOptions getDefaultInstance() {
    // Each call builds a new object from the defaults in builder().
    return builder().build();
  }

  /* Returns a {@link Builder} copied from this instance. */
  public abstract Builder toBuilder();

  /** Builder for {@link TripPreviewOptions}. */
  public abstract static class Builder {
    Builder() {}

    public abstract Builder setVehicleTypes(Set<Integer> vehicleTypes);

    public abstract Builder setRouteType(int routeType);

    abstract TripPreviewOptions autoBuild();

    /**
     * Unlike TripSearchOptions.build, this adds no checks, so an empty vehicle-type set is
     * accepted.
     */
    public TripPreviewOptions build() {
      return autoBuild();
    }
  }
}
