/*
 * Public constants for the view IDs of the FAB and the four pin layers that PickupPin looks up in
 * its inflated layout.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.R;

/** Wrapper class for map pin views. */
public final class PinIds {
  public static final int FAB = R.id.fab;
  public static final int PIN_BOTTOM = R.id.pin_bottom;
  public static final int PIN_LOADING = R.id.pin_loading;
  public static final int PIN_POINT = R.id.pin_point;
  public static final int PIN_TOP = R.id.pin_top;

}
