package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.R;

/** Wrapper class for map strings. */
public final class MapStrings {
  /** Error message: start preview failed. */
  public static final int MSG_START_PREVIEW_ERROR = R.string.msg_start_preview_error;
}
