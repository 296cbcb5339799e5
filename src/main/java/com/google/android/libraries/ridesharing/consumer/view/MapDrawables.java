/*
 * Public constants for the drawable resource IDs of map markers, pin layers and other map
 * graphics, which MarkerStyleFactory and PickupPin pass to resource loaders.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.R;

/** Wrapper class for map drawables. */
public final class MapDrawables {
  public static final int IC_CENTERMAP_FG = R.drawable.ic_centermap_fg;
  public static final int IC_CURATEDPOINTSUGGESTED = R.drawable.ic_curatedpointsuggested;
  public static final int IC_DESTINATIONMARKER = R.drawable.ic_destinationmarker;
  public static final int IC_JOURNEYSHARINGCENTERMAP_FG = R.drawable.ic_journeysharingcentermap_fg;
  public static final int IC_PICKUPMARKERBOTTOM = R.drawable.ic_pickupmarkerbottom;
  public static final int IC_PICKUPMARKERTOP = R.drawable.ic_pickupmarkertop;
  public static final int IC_PICKUPPOINTHIGHLIGHTED = R.drawable.ic_pickuppointhighlighted;
  /**
   * Points at ic_pickuppointselected. It is the pin point in PickupPin and the icon for the
   * selected, trip and trip-preview pickup markers.
   */
  public static final int IC_PICKUPPOINTSELECTED_ALT = R.drawable.ic_pickuppointselected;
  public static final int IC_REVIEW_DROPOFF = R.drawable.ic_review_dropoff;

  public static final int RIPPLE = R.drawable.ripple;
  public static final int VEHICLE = R.drawable.vehicle;
}
