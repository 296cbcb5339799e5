/*
 * Builds VehicleSearchOptions from search filters and limits, either empty or seeded by toBuilder
 * from an existing value. Collections are snapshotted into Guava immutable types as they are set,
 * and scalar limits are boxed so null can mark them unset. autoBuild requires every field except
 * attributes, reports all missing names at once, then passes the values to
 * VehicleSearchOptionsImpl.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

final class VehicleSearchOptionsBuilderImpl extends VehicleSearchOptions.Builder {
  /**
   * The only optional field: autoBuild never checks it, so it can reach the built value as null.
   */
  private ImmutableMap<String, String> attributes;
  private ImmutableSet<Integer> vehicleTypes;
  private Integer searchRadius;
  private Integer count;
  private Integer capacity;
  /**
   * Boxed Long, so null tells an unset staleness apart from an explicit 0.
   */
  private Long maximumStalenessSeconds;
  private ImmutableSet<Integer> tripTypes;
  VehicleSearchOptionsBuilderImpl() { }
  /**
   * All seven fields are copied, including a null attributes map, so toBuilder followed by
   * autoBuild yields a value equal to the source.
   */
  private VehicleSearchOptionsBuilderImpl(VehicleSearchOptions source) {
    this.attributes = source.getAttributes();
    this.vehicleTypes = source.getVehicleTypes();
    this.searchRadius = source.getSearchRadius();
    this.count = source.getCount();
    this.capacity = source.getCapacity();
    this.maximumStalenessSeconds = source.getMaximumStalenessSeconds();
    this.tripTypes = source.getTripTypes();
  }
  @Override
  public final VehicleSearchOptions.Builder setAttributes(Map<String, String> attributes) {
    // Null is kept to mean "no attributes" instead of being passed to ImmutableMap.copyOf.
    // setVehicleTypes and setTripTypes, by contrast, hand their argument straight to copyOf.
    this.attributes = (attributes == null) ? null : ImmutableMap.copyOf(attributes);
    return this;
  }
  @Override
  public final VehicleSearchOptions.Builder setVehicleTypes(Set<Integer> vehicleTypes) {
    // A null element in the set also makes copyOf throw, so the set must be fully populated.
    this.vehicleTypes = ImmutableSet.copyOf(vehicleTypes);
    return this;
  }
  @Override
  public final VehicleSearchOptions.Builder setSearchRadius(int searchRadius) {
    this.searchRadius = searchRadius;
    return this;
  }
  @Override
  public final VehicleSearchOptions.Builder setCount(int count) {
    this.count = count;
    return this;
  }
  @Override
  public final VehicleSearchOptions.Builder setCapacity(int capacity) {
    this.capacity = capacity;
    return this;
  }
  @Override
  public final VehicleSearchOptions.Builder setMaximumStalenessSeconds(
      long maximumStalenessSeconds) {
    this.maximumStalenessSeconds = maximumStalenessSeconds;
    return this;
  }
  @Override
  public final VehicleSearchOptions.Builder setTripTypes(Set<Integer> tripTypes) {
    this.tripTypes = ImmutableSet.copyOf(tripTypes);
    return this;
  }
  @Override
  final VehicleSearchOptions autoBuild() {
    // With only vehicleTypes and tripTypes set, this produces "Missing required properties:
    // searchRadius count capacity maximumStalenessSeconds".
    String missing = "";
    if (this.vehicleTypes == null) {
      missing += " vehicleTypes";
    }
    if (this.searchRadius == null) {
      missing += " searchRadius";
    }
    if (this.count == null) {
      missing += " count";
    }
    if (this.capacity == null) {
      missing += " capacity";
    }
    if (this.maximumStalenessSeconds == null) {
      missing += " maximumStalenessSeconds";
    }
    if (this.tripTypes == null) {
      missing += " tripTypes";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(String.valueOf("Missing required properties:").concat(missing));
    }
    // The boxed fields are unboxed here, which cannot fail because the checks above ensured each
    // one is non-null.
    return new VehicleSearchOptionsImpl(
        this.attributes,
        this.vehicleTypes,
        this.searchRadius,
        this.count,
        this.capacity,
        this.maximumStalenessSeconds,
        this.tripTypes,
        (byte) 0);
  }
  // Package-private entry point for toBuilder(); the marker byte is ignored.
  VehicleSearchOptionsBuilderImpl(VehicleSearchOptions source, byte marker) {
    this(source);
  }
}
