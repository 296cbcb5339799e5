/*
 * Groups int constants for trip type and trip status inside annotation types that are kept only in
 * source, so they add nothing at run time.
 */
package com.google.android.libraries.ridesharing.common.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Trip {
  @Retention(RetentionPolicy.SOURCE)
  public @interface TripType {
    /**
     * Zero is the fallback value when the type is not known.
     */
    public static final int UNKNOWN = 0;
    public static final int SHARED = 1;
    public static final int EXCLUSIVE = 2;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface TripStatus {
    /**
     * Zero marks an unknown status; the real statuses use 1 through 6.
     */
    public static final int UNKNOWN_TRIP_STATUS = 0;
    public static final int NEW = 1;
    public static final int ENROUTE_TO_PICKUP = 2;
    public static final int ARRIVED_AT_PICKUP = 3;
    public static final int ENROUTE_TO_DROPOFF = 4;
    public static final int COMPLETE = 5;
    public static final int CANCELED = 6;
  }
}
