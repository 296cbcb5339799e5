/*
 * Abstract access point holding a place id and a set of integer travel mode codes.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import java.util.Set;

public abstract class AccessPoint {
  public abstract Set<Integer> getTravelModes();

  public abstract String getPlaceId();
}
