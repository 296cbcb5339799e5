/*
 * Pairs a location with a MarkerType code telling which kind of marker it is.
 */
package com.google.android.libraries.ridesharing.consumer.model;

public abstract class MarkerMetadata {
  @MarkerType
  public abstract int getMarkerType();

  public abstract Location getLocation();
}
