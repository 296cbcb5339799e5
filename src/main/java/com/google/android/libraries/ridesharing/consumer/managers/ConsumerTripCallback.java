/*
 * Base class whose trip event hooks all do nothing; a subclass overrides only the events it needs
 * and is registered through ConsumerTripManager. Every hook except onTripRefreshed names the trip
 * it concerns.
 */
package com.google.android.libraries.ridesharing.consumer.managers;

import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.VehicleLocation;

import java.util.List;

public class ConsumerTripCallback {
  public void onTripStatusUpdated(String tripName, int tripStatus) {
  }

  public void onTripRouteUpdated(String tripName, List<Location> route) {
  }

  /**
   * Reports the vehicle location and the remaining distance in one call; the Integer distance may
   * be null.
   */
  public void onTripVehicleLocationOrRemainingDistanceUpdated(String tripName, VehicleLocation
      vehicleLocation, Integer remainingDistanceMeters) {
  }

  /**
   * Deprecated; the combined hook above takes the same vehicleLocation argument.
   */
  @Deprecated
  public void onTripVehicleLocationUpdated(String tripName, VehicleLocation vehicleLocation) {
  }

  public void onTripPickupLocationUpdated(String tripName, TerminalLocation pickupLocation) {
  }

  public void onTripPickupTimeUpdated(String tripName, long pickupTimeMs) {
  }

  public void onTripDropoffLocationUpdated(String tripName, TerminalLocation dropoffLocation) {
  }

  public void onTripDropoffTimeUpdated(String tripName, long dropoffTimeMs) {
  }

  /**
   * Deprecated; the combined hook above also takes remainingDistanceMeters.
   */
  @Deprecated
  public void onTripRemainingDistanceUpdated(String tripName, Integer remainingDistanceMeters) {
  }

  /**
   * The default body ignores the exception, so refresh errors go unseen unless this is overridden.
   */
  public void onTripRefreshError(String tripName, Exception exception) {
  }

  public void onTripRefreshed() {
  }
}
