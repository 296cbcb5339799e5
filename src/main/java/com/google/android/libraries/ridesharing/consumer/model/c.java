/*
 * Immutable value holder for PickupSelectionOptions with eight final fields: an ordering, a search
 * radius, a count, two flags, a walking-ETA limit, travel modes and nested vehicle search options.
 * d.autoBuild creates it through the package-visible constructor. toBuilder returns a d copied
 * from this instance, so a variant can be made without changing this one. equals and hashCode
 * compare all eight fields by value, and the nested VehicleSearchOptions is compared with its own
 * equals.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.common.collect.ImmutableSet;

/**
 * Values for each of {@link PickupSelectionOptions}'s getter methods, made
 * into a concrete class.
 *
 */
final class c extends PickupSelectionOptions {
  private final int orderBy;
  private final int searchRadius;
  private final int count;
  private final boolean computeWalkingEta;
  private final boolean enablePolygon;
  private final long maximumAllowedMinWalkingEta;
  /**
   * Non-null when built by d, because d.autoBuild rejects a missing travel-mode set. That is why
   * equals and hashCode use it without a null check.
   */
  private final ImmutableSet<Integer> travelModes;
  /**
   * The only optional field. It may be null, and equals, hashCode and toString each allow for
   * that.
   */
  private final VehicleSearchOptions vehicleSearchOptions;

  private c(
      int orderBy,
      int searchRadius,
      int count,
      boolean computeWalkingEta,
      boolean enablePolygon,
      long maximumAllowedMinWalkingEta,
      ImmutableSet<Integer> travelModes,
      VehicleSearchOptions vehicleSearchOptions) {
    this.orderBy = orderBy;
    this.searchRadius = searchRadius;
    this.count = count;
    this.computeWalkingEta = computeWalkingEta;
    this.enablePolygon = enablePolygon;
    this.maximumAllowedMinWalkingEta = maximumAllowedMinWalkingEta;
    this.travelModes = travelModes;
    this.vehicleSearchOptions = vehicleSearchOptions;
  }

  @Override
  public final int getOrderBy() {
    return orderBy;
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
  public final boolean getComputeWalkingEta() {
    return computeWalkingEta;
  }

  @Override
  public final boolean getEnablePolygon() {
    return enablePolygon;
  }

  @Override
  public final long getMaximumAllowedMinWalkingEta() {
    return maximumAllowedMinWalkingEta;
  }

  @Override
  public final ImmutableSet<Integer> getTravelModes() {
    return travelModes;
  }

  @Override
  public final VehicleSearchOptions getVehicleSearchOptions() {
    return vehicleSearchOptions;
  }

  @Override
  public final String toString() {
    return "PickupSelectionOptions{"
         + "orderBy=" + orderBy + ", "
         + "searchRadius=" + searchRadius + ", "
         + "count=" + count + ", "
         + "computeWalkingEta=" + computeWalkingEta + ", "
         + "enablePolygon=" + enablePolygon + ", "
         + "maximumAllowedMinWalkingEta=" + maximumAllowedMinWalkingEta + ", "
         + "travelModes=" + travelModes + ", "
         + "vehicleSearchOptions=" + vehicleSearchOptions
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PickupSelectionOptions and reads the other side through its getters, so the
    // values, not the concrete class, decide equality.
    if (o instanceof PickupSelectionOptions) {
      PickupSelectionOptions that = (PickupSelectionOptions) o;
      return (this.orderBy == that.getOrderBy())
           && (this.searchRadius == that.getSearchRadius())
           && (this.count == that.getCount())
           && (this.computeWalkingEta == that.getComputeWalkingEta())
           && (this.enablePolygon == that.getEnablePolygon())
           && (this.maximumAllowedMinWalkingEta == that.getMaximumAllowedMinWalkingEta())
           && (this.travelModes.equals(that.getTravelModes()))
           && ((this.vehicleSearchOptions == null) ? (that.getVehicleSearchOptions() == null) : this.vehicleSearchOptions.equals(that.getVehicleSearchOptions()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields in the same order equals compares them: multiply by 1000003, then XOR. Int
    // fields enter as their raw value, and booleans enter as 1231 or 1237.
    int h = 1;
    h *= 1000003;
    h ^= this.orderBy;
    h *= 1000003;
    h ^= this.searchRadius;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= this.computeWalkingEta ? 1231 : 1237;
    h *= 1000003;
    h ^= this.enablePolygon ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit long into the int hash by XOR-ing its high 32 bits onto its low bits, as
    // Long.hashCode does; the compound assignment narrows the result back to int. For example,
    // 4294967298 (2^32 + 2) gives 1 XOR 4294967298, whose low 32 bits are 3.
    h ^= (this.maximumAllowedMinWalkingEta >>> 32) ^ this.maximumAllowedMinWalkingEta;
    h *= 1000003;
    h ^= this.travelModes.hashCode();
    h *= 1000003;
    // A missing vehicleSearchOptions contributes 0, so two instances that both lack it hash alike.
    h ^= (this.vehicleSearchOptions == null) ? 0 : this.vehicleSearchOptions.hashCode();
    return h;
  }

  @Override
  public final PickupSelectionOptions.Builder toBuilder() {
    return new d(this, (byte) 0);
  }

  // Package-level access to the private constructor.
  c(int orderBy, int searchRadius, int count, boolean computeWalkingEta, boolean enablePolygon,
      long maximumAllowedMinWalkingEta, ImmutableSet<Integer> travelModes,
      VehicleSearchOptions vehicleSearchOptions, byte tag) {
    // The byte parameter only selects this overload over the private constructor and is not
    // stored.
    this(orderBy, searchRadius, count, computeWalkingEta, enablePolygon,
        maximumAllowedMinWalkingEta, travelModes, vehicleSearchOptions);
  }
}
