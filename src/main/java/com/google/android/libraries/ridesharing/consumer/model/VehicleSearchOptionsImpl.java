/*
 * Immutable set of vehicle search criteria produced by VehicleSearchOptionsBuilderImpl and
 * convertible back to a builder through toBuilder. attributes may be null, so equals and hashCode
 * handle it null-aware, while the other reference fields are non-null because the builder requires
 * them. equals accepts any VehicleSearchOptions and reads the other side through its getters, so
 * it can match values of other subclasses.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

final class VehicleSearchOptionsImpl extends VehicleSearchOptions {
  /**
   * Null when the builder never received attributes; every other field is either primitive or
   * checked non-null by the builder.
   */
  private final ImmutableMap<String, String> attributes;
  private final ImmutableSet<Integer> vehicleTypes;
  private final int searchRadius;
  private final int count;
  private final int capacity;
  private final long maximumStalenessSeconds;
  private final ImmutableSet<Integer> tripTypes;
  private VehicleSearchOptionsImpl(
      ImmutableMap<String, String> attributes,
      ImmutableSet<Integer> vehicleTypes,
      int searchRadius,
      int count,
      int capacity,
      long maximumStalenessSeconds,
      ImmutableSet<Integer> tripTypes) {
    this.attributes = attributes;
    this.vehicleTypes = vehicleTypes;
    this.searchRadius = searchRadius;
    this.count = count;
    this.capacity = capacity;
    this.maximumStalenessSeconds = maximumStalenessSeconds;
    this.tripTypes = tripTypes;
  }
  @Override
  public final ImmutableMap<String, String> getAttributes() {
    return attributes;
  }
  @Override
  public final ImmutableSet<Integer> getVehicleTypes() {
    return vehicleTypes;
  }
  @Override
  public final int getSearchRadius() {
    return searchRadius;
  }
  @Override
  public final int getCount() {
    return count;
  }
  @Override
  public final int getCapacity() {
    return capacity;
  }
  @Override
  public final long getMaximumStalenessSeconds() {
    return maximumStalenessSeconds;
  }
  @Override
  public final ImmutableSet<Integer> getTripTypes() {
    return tripTypes;
  }
  @Override
  public final String toString() {
    return "VehicleSearchOptions{"
        + "attributes=" + attributes + ", "
        + "vehicleTypes=" + vehicleTypes + ", "
        + "searchRadius=" + searchRadius + ", "
        + "count=" + count + ", "
        + "capacity=" + capacity + ", "
        + "maximumStalenessSeconds=" + maximumStalenessSeconds + ", "
        + "tripTypes=" + tripTypes
        + "}";
  }
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VehicleSearchOptions) {
      VehicleSearchOptions that = (VehicleSearchOptions) o;
      // Null attributes equal only null attributes, so an empty map and a null map make two values
      // unequal.
      return ((this.attributes == null) ? (that.getAttributes() == null) : this.attributes.equals(that.getAttributes()))
           && (this.vehicleTypes.equals(that.getVehicleTypes()))
           && (this.searchRadius == that.getSearchRadius())
           && (this.count == that.getCount())
           && (this.capacity == that.getCapacity())
           && (this.maximumStalenessSeconds == that.getMaximumStalenessSeconds())
           && (this.tripTypes.equals(that.getTripTypes()));
    }
    return false;
  }
  @Override
  public final int hashCode() {
    // The same 1000003 multiply-then-XOR chain runs over the seven fields in declaration order, so
    // reordering the fields changes every hash.
    int h = 1;
    h *= 1000003;
    // A null map contributes 0, the same as an empty map's hash, so null and empty attributes give
    // equal hashes while equals still tells them apart.
    h ^= (attributes == null) ? 0 : attributes.hashCode();
    h *= 1000003;
    h ^= vehicleTypes.hashCode();
    h *= 1000003;
    h ^= searchRadius;
    h *= 1000003;
    h ^= count;
    h *= 1000003;
    h ^= capacity;
    h *= 1000003;
    // The long is folded to an int by XOR-ing its high and low halves, as for the refresh
    // intervals in TripSearchOptionsImpl.
    h ^= (maximumStalenessSeconds >>> 32) ^ maximumStalenessSeconds;
    h *= 1000003;
    h ^= tripTypes.hashCode();
    return h;
  }
  @Override
  public final VehicleSearchOptions.Builder toBuilder() {
    // The builder copies fields through this object's getters, so it starts with every required
    // field set.
    return new VehicleSearchOptionsBuilderImpl(this, (byte) 0);
  }
  // Package-private entry point for the builder; the marker byte is ignored.
  VehicleSearchOptionsImpl(
      ImmutableMap<String, String> attributes,
      ImmutableSet<Integer> vehicleTypes,
      int searchRadius,
      int count,
      int capacity,
      long maximumStalenessSeconds,
      ImmutableSet<Integer> tripTypes,
      byte marker) {
    this(attributes, vehicleTypes, searchRadius, count, capacity, maximumStalenessSeconds, tripTypes);
  }
}
