/*
 * Mutable builder for PickupSelectionOptions. Its boxed fields start as null so autoBuild can tell
 * an unset value apart from 0 or false. Setters overwrite the stored value and return this for
 * chaining. autoBuild checks the seven required properties and then creates a c. The copying
 * constructor, reached through c.toBuilder, pre-fills every field from an existing options object.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

/**
 * Builder for {@link PickupSelectionOptions}.
 *
 */
final class d extends PickupSelectionOptions.Builder {
  private Integer orderBy;
  private Integer searchRadius;
  private Integer count;
  private Boolean computeWalkingEta;
  private Boolean enablePolygon;
  private Long maximumAllowedMinWalkingEta;
  private ImmutableSet<Integer> travelModes;
  /**
   * Optional: autoBuild never checks it, so building without it yields null from
   * getVehicleSearchOptions.
   */
  private VehicleSearchOptions vehicleSearchOptions;
  d() {
  }
  private d(PickupSelectionOptions source) {
    this.orderBy = source.getOrderBy();
    this.searchRadius = source.getSearchRadius();
    this.count = source.getCount();
    this.computeWalkingEta = source.getComputeWalkingEta();
    this.enablePolygon = source.getEnablePolygon();
    this.maximumAllowedMinWalkingEta = source.getMaximumAllowedMinWalkingEta();
    // The getter already returns an ImmutableSet, so the copy path stores it directly instead of
    // going through setTravelModes.
    this.travelModes = source.getTravelModes();
    this.vehicleSearchOptions = source.getVehicleSearchOptions();
  }
  @Override
  public final PickupSelectionOptions.Builder setOrderBy(int orderBy) {
    this.orderBy = orderBy;
    return this;
  }
  @Override
  public final PickupSelectionOptions.Builder setSearchRadius(int searchRadius) {
    this.searchRadius = searchRadius;
    return this;
  }
  @Override
  public final PickupSelectionOptions.Builder setCount(int count) {
    this.count = count;
    return this;
  }
  @Override
  public final PickupSelectionOptions.Builder setComputeWalkingEta(boolean computeWalkingEta) {
    this.computeWalkingEta = computeWalkingEta;
    return this;
  }
  @Override
  public final PickupSelectionOptions.Builder setEnablePolygon(boolean enablePolygon) {
    this.enablePolygon = enablePolygon;
    return this;
  }
  @Override
  public final PickupSelectionOptions.Builder setMaximumAllowedMinWalkingEta(long maximumAllowedMinWalkingEta) {
    this.maximumAllowedMinWalkingEta = maximumAllowedMinWalkingEta;
    return this;
  }
  @Override
  public final PickupSelectionOptions.Builder setTravelModes(Set<Integer> travelModes) {
    // Stores the result of ImmutableSet.copyOf rather than the caller's set itself. A null set is not
    // rejected here.
    this.travelModes = ImmutableSet.copyOf(travelModes);
    return this;
  }
  @Override
  public final PickupSelectionOptions.Builder setVehicleSearchOptions(VehicleSearchOptions vehicleSearchOptions) {
    this.vehicleSearchOptions = vehicleSearchOptions;
    return this;
  }
  @Override
  final PickupSelectionOptions autoBuild() {
    // Gathers all missing names before throwing. For example, a builder with only orderBy and
    // count set fails with "Missing required properties: searchRadius computeWalkingEta
    // enablePolygon maximumAllowedMinWalkingEta travelModes".
    String missing = "";
    if (this.orderBy == null) {
      missing += " orderBy";
    }
    if (this.searchRadius == null) {
      missing += " searchRadius";
    }
    if (this.count == null) {
      missing += " count";
    }
    if (this.computeWalkingEta == null) {
      missing += " computeWalkingEta";
    }
    if (this.enablePolygon == null) {
      missing += " enablePolygon";
    }
    if (this.maximumAllowedMinWalkingEta == null) {
      missing += " maximumAllowedMinWalkingEta";
    }
    if (this.travelModes == null) {
      missing += " travelModes";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The boxed values unbox without risk after the checks above. vehicleSearchOptions is passed
    // as it is and may be null.
    return new c(
        this.orderBy,
        this.searchRadius,
        this.count,
        this.computeWalkingEta,
        this.enablePolygon,
        this.maximumAllowedMinWalkingEta,
        this.travelModes,
        this.vehicleSearchOptions,
        (byte) 0);
  }
  // Package-level access to the private copying constructor.
  d(PickupSelectionOptions source, byte tag) {
    // Entry point for c.toBuilder; the byte only picks this overload.
    this(source);
  }
}
