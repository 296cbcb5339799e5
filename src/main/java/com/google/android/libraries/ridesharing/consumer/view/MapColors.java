/*
 * Public constants for the map's color resource IDs, one for the polygon and one per vehicle-type
 * polyline.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.R;

/** Wrapper class for map colors. */
public final class MapColors {
  /**
   * These are resource IDs, not ARGB colors, so resolve them through Resources or a Context before
   * drawing.
   */
  public static final int POLYGON = R.color.polygon;
  public static final int POLYLINE_AUTO = R.color.polyline_auto;
  public static final int POLYLINE_MATCHED_VEHICLE = R.color.polyline_matched_vehicle;
  public static final int POLYLINE_TAXI = R.color.polyline_taxi;
  public static final int POLYLINE_TRUCK = R.color.polyline_truck;
  public static final int POLYLINE_TWO_WHEELER = R.color.polyline_two_wheeler;
}
