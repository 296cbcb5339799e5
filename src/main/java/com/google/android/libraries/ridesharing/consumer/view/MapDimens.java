/*
 * Public constants for the dimension resource IDs of the FAB margin and the polyline width;
 * resolve them through Resources before use as pixel values.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.R;

/** Wrapper class for map dimensions. */
public final class MapDimens {
  public static final int FAB_MARGIN = R.dimen.fab_margin;
  public static final int POLYLINE_WIDTH = R.dimen.polyline_width;
}
