/*
 * Passes the outcome of a trip preview to the fragment's tripPreviewCallback, which is read when
 * the result arrives. A non-null list goes to onPreviewCalculated and an error goes to
 * onPreviewCalculateError. If no callback is set at that time, either outcome is dropped.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import java.util.List;

import app.core.ResultCallback2;

final class PreviewCallback extends ResultCallback2 {
  private final ConsumerMapFragment fragment;

  PreviewCallback(ConsumerMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess(Object result) {
    List markers = (List) result;
    // A null result is dropped without notice, so neither callback method runs for it.
    if (fragment.tripPreviewCallback != null && markers != null) {
      fragment.tripPreviewCallback.onPreviewCalculated(markers);
    }
  }

  @Override
  public final void onError(Exception error) {
    if (fragment.tripPreviewCallback != null) {
      fragment.tripPreviewCallback.onPreviewCalculateError(error);
    }
  }
}
