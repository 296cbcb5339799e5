/*
 * Groups int vehicle type codes, 0 for unknown and 1 to 4 for the known kinds, inside an
 * annotation type kept only in source.
 */
package com.google.android.libraries.ridesharing.common.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Vehicle {
  @Retention(RetentionPolicy.SOURCE)
  public @interface VehicleType {
    public static final int UNKNOWN = 0;
    public static final int AUTO = 1;
    public static final int TAXI = 2;
    public static final int TRUCK = 3;
    public static final int TWO_WHEELER = 4;
  }
}
