/*
 * Builds TripPreviewOptions values either from scratch or, through toBuilder, seeded from an
 * existing instance. Setters store into boxed or immutable fields whose null means unset, and
 * autoBuild requires both fields before passing them to TripPreviewOptionsImpl.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

final class TripPreviewOptionsBuilderImpl extends TripPreviewOptions.Builder {
  /**
   * Boxed so null can mark a route type that was never set; a primitive would default to 0 and
   * pass the check.
   */
  private Integer routeType;
  private ImmutableSet<Integer> vehicleTypes;
  TripPreviewOptionsBuilderImpl() { }
  /**
   * Both fields are copied through the getters, so autoBuild succeeds without any further setter
   * calls.
   */
  private TripPreviewOptionsBuilderImpl(TripPreviewOptions source) {
    this.routeType = source.getRouteType();
    this.vehicleTypes = source.getVehicleTypes();
  }
  @Override
  public final TripPreviewOptions.Builder setRouteType(int routeType) {
    this.routeType = routeType;
    return this;
  }
  @Override
  public final TripPreviewOptions.Builder setVehicleTypes(Set<Integer> vehicleTypes) {
    // copyOf snapshots the set, so later changes to the caller's set do not reach the built value.
    this.vehicleTypes = ImmutableSet.copyOf(vehicleTypes);
    return this;
  }
  @Override
  final TripPreviewOptions autoBuild() {
    String missing = "";
    if (this.routeType == null) {
      missing += " routeType";
    }
    if (this.vehicleTypes == null) {
      missing += " vehicleTypes";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(String.valueOf("Missing required properties:").concat(missing));
    }
    return new TripPreviewOptionsImpl(
        this.routeType,
        this.vehicleTypes,
        (byte) 0);
  }
  // Package-private entry point for toBuilder(); the marker byte is ignored.
  TripPreviewOptionsBuilderImpl(TripPreviewOptions source, byte marker) {
    this(source);
  }
}
