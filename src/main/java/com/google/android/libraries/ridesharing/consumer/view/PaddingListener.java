package com.google.android.libraries.ridesharing.consumer.view;

/** Handles programmatic padding requests. */
public class PaddingListener {

  final ConsumerMapFragment fragment;

  /**
   * Padding requests go straight to the fragment's pin overlay.
   */
  PaddingListener(ConsumerMapFragment fragment) {
    this.fragment = fragment;
  }

  /** Steps to change padding for consumer map. */
  public void setPadding(int left, int top, int right, int bottom) {
    fragment.pinOverlay.setPadding(left, top, right, bottom);
  }
}
