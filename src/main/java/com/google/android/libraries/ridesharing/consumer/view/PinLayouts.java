/*
 * Public constant for the layout resource ID that PickupPin inflates into itself.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.R;

/** Wrapper class for map layouts. */
public final class PinLayouts {
  public static final int PICKUP_SELECTION_PIN = R.layout.pickup_selection_pin;
}
