/*
 * Map position value type in which equality, hashing and text all derive from the LatLng alone, so
 * any two Location objects with equal coordinates compare equal whatever their subclass. create
 * wraps a LatLng in the package-private LatLngLocation.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Location {

  public abstract LatLng getLatLng();

  public static Location create(LatLng latLng) {
    return new Location.LatLngLocation(latLng);
  }

  @Override
  public boolean equals(Object o) {
    boolean result = false;
    if (this == o) {
      result = true;
    } else if (o instanceof Location) {
      Location other = (Location) o;
      result = getLatLng().equals(other.getLatLng());
    }
    return result;
  }

  @Override
  public int hashCode() {
    // A null LatLng makes this and equals throw NullPointerException; create does not check for
    // null.
    int result = getLatLng().hashCode();
    return result;
  }

  @Override
  public String toString() {
    // The extra 8 is the length of the "latLng: " prefix.
    StringBuilder builder = new StringBuilder(8 + String.valueOf(getLatLng()).length());
    builder.append("latLng: ").append(getLatLng());
    return builder.toString();
  }

  static final class LatLngLocation extends Location {
    private final LatLng latLng;

    LatLngLocation(LatLng latLng) {
      super();
      this.latLng = latLng;
    }

    @Override
    public final LatLng getLatLng() {
      return this.latLng;
    }
  }
}
