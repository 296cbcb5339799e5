/*
 * Turns off map scroll gestures while an animation runs and turns them back on when it ends or is
 * canceled. A normal end also moves the camera to fit the fragment's visible locations. Both end
 * and cancel clear tripPreviewPending.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.animation.Animator;

final class ScrollLockAnimatorListener implements Animator.AnimatorListener {
  private final ConsumerMapFragment fragment;

  ScrollLockAnimatorListener(ConsumerMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    fragment.consumerGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Scrolling is turned back on before the camera move, so the user can pan again while the fit
    // is animating.
    fragment.consumerGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
    fragment.animateCameraTo(
        fragment.cameraUpdateForLocations(fragment.getVisibleLocations()));
    fragment.tripPreviewPending = false;
  }

  @Override
  public final void onAnimationRepeat(Animator animation) {}

  @Override
  public final void onAnimationCancel(Animator animation) {
    fragment.consumerGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
    // Cancel turns scrolling back on and clears the flag without fitting the camera here. With the
    // platform animators, cancel() is followed by onAnimationEnd, which then runs the fit.
    fragment.tripPreviewPending = false;
  }
}
