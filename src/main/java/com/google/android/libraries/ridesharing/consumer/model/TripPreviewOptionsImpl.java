/*
 * Immutable value holding a route type and a set of vehicle types, created by
 * TripPreviewOptionsBuilderImpl.autoBuild and turned back into a builder by toBuilder. equals and
 * hashCode compare field values, so instances with the same route type and equal sets behave as
 * the same map key.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.common.collect.ImmutableSet;

final class TripPreviewOptionsImpl extends TripPreviewOptions {
  private final int routeType;
  private final ImmutableSet<Integer> vehicleTypes;
  private TripPreviewOptionsImpl(
      int routeType,
      ImmutableSet<Integer> vehicleTypes) {
    this.routeType = routeType;
    this.vehicleTypes = vehicleTypes;
  }
  @Override
  public final int getRouteType() {
    return routeType;
  }
  @Override
  public final ImmutableSet<Integer> getVehicleTypes() {
    return vehicleTypes;
  }
  @Override
  public final String toString() {
    return "TripPreviewOptions{"
        + "routeType=" + routeType + ", "
        + "vehicleTypes=" + vehicleTypes
        + "}";
  }
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TripPreviewOptions is accepted, not only this class, and the other side is read through
    // its getters.
    if (o instanceof TripPreviewOptions) {
      TripPreviewOptions that = (TripPreviewOptions) o;
      return (this.routeType == that.getRouteType())
           && (this.vehicleTypes.equals(that.getVehicleTypes()));
    }
    return false;
  }
  @Override
  public final int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing; for routeType 2 this
    // gives 1000003 ^ 2 = 1000001 before the set's hash is folded in.
    int h = 1;
    h *= 1000003;
    h ^= routeType;
    h *= 1000003;
    h ^= vehicleTypes.hashCode();
    return h;
  }
  @Override
  public final TripPreviewOptions.Builder toBuilder() {
    return new TripPreviewOptionsBuilderImpl(this, (byte) 0);
  }
  // Package-private entry point for the builder; the marker byte is ignored.
  TripPreviewOptionsImpl(int routeType, ImmutableSet<Integer> vehicleTypes, byte marker) {
    this(routeType, vehicleTypes);
  }
}
