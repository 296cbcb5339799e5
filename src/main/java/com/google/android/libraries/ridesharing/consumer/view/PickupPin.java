/*
 * A pickup-selection pin view made of stacked image layers: a top, a bottom, a point dot and a
 * loading circle. animatePin plays a one-shot bounce that drops and shrinks the top layer, then
 * fades the pin out. setLoading runs a repeating circle that grows and fades, and resetPin cancels
 * both and restores the resting look. Both animator sets are built on first use and then reused.
 * The listener from setAnimatorListener ends up on the bounce set whether it is given before or
 * after that set exists.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.core.BaseCardView2;

final class PickupPin extends BaseCardView2 {

  private final ImageView pinPoint;
  private final ImageView pinTop;
  private final ImageView pinBottom;
  private final ImageView pinLoading;
  /**
   * Display width in pixels, read once at construction. The loading circle's largest size comes
   * from it and does not follow later configuration changes.
   */
  private final int screenWidth;

  /**
   * Built on the first animatePin call and reused afterwards.
   */
  private AnimatorSet bounceAnimatorSet;
  /**
   * Built on the first setLoading(true) call and reused afterwards.
   */
  private AnimatorSet loadingAnimatorSet;
  /**
   * Kept so it can be attached when bounceAnimatorSet is created later, or swapped off the
   * existing set.
   */
  private Animator.AnimatorListener animatorListener;

  public PickupPin(Context ctx) {
    super(ctx);
    LayoutInflater lInf = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is true, so the layout's views become children of this pin and the findViewById
    // calls below can find them.
    lInf.inflate(PinLayouts.PICKUP_SELECTION_PIN, this, true);

    DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
    screenWidth = metrics.widthPixels;

    // Get views for this pin
    pinTop = (ImageView) findViewById(PinIds.PIN_TOP);
    // Each looked-up layer must exist in the inflated layout, or findViewById yields null and this
    // setImageResource call throws.
    pinTop.setImageResource(MapDrawables.IC_PICKUPMARKERTOP);

    pinBottom = (ImageView) findViewById(PinIds.PIN_BOTTOM);
    pinBottom.setImageResource(MapDrawables.IC_PICKUPMARKERBOTTOM);

    pinPoint = (ImageView) findViewById(PinIds.PIN_POINT);
    pinPoint.setImageResource(MapDrawables.IC_PICKUPPOINTSELECTED_ALT);

    pinLoading = (ImageView) findViewById(PinIds.PIN_LOADING);
  }

  public void setAnimatorListener(Animator.AnimatorListener listener) {
    // If the bounce set exists, the old listener is removed before the new one is added, so this
    // method keeps one listener on it; otherwise the listener is only stored for animatePin.
    if (bounceAnimatorSet != null) {
      if (animatorListener != null) {
        bounceAnimatorSet.removeListener(animatorListener);
      }
      bounceAnimatorSet.addListener(listener);
    }
    animatorListener = listener;
  }

  /** Animates the pin bounce up & down. */
  public void animatePin() {
    // The set is built lazily because the translation reads the pinBottom and pinTop heights,
    // which are zero before layout. The heights from the first call stay in the set for every
    // later run.
    if (bounceAnimatorSet == null) {
      // A single-value animator starts from the view's current alpha, so resetPin must zero
      // pinPoint first for this to fade in.
      ObjectAnimator pointFadeInAnimator =
          ObjectAnimator.ofFloat(pinPoint, "alpha", 1).setDuration(50);

      // The target offset is the bottom height plus half the top height, using integer division:
      // with a 40 px bottom and a 61 px top it is 40 + 30 = 70 px.
      PropertyValuesHolder translationY =
          PropertyValuesHolder.ofFloat(
              "translationY", pinBottom.getHeight() + pinTop.getHeight() / 2);
      PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.8f);
      PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.8f);
      ObjectAnimator fadeInAnimator =
          ObjectAnimator.ofPropertyValuesHolder(pinTop, translationY, scaleX, scaleY);
      fadeInAnimator.setInterpolator(new DecelerateInterpolator());
      fadeInAnimator.setDuration(600);

      ObjectAnimator pointFadeOutAnimator =
          ObjectAnimator.ofFloat(pinPoint, "alpha", 0).setDuration(50);
      ObjectAnimator topFadeOutAnimator =
          ObjectAnimator.ofFloat(pinTop, "alpha", 0).setDuration(50);
      ObjectAnimator bottomFadeOutAnimator =
          ObjectAnimator.ofFloat(pinBottom, "alpha", 0).setDuration(50);

      bounceAnimatorSet = new AnimatorSet();
      // Resulting order: the point fades in (50 ms), the top moves down and shrinks to 0.8 (600
      // ms), the point fades out (50 ms), then top and bottom fade out (50 ms), for 750 ms in all.
      bounceAnimatorSet.play(pointFadeInAnimator).before(fadeInAnimator);
      bounceAnimatorSet.play(fadeInAnimator).before(pointFadeOutAnimator);
      // Calling before twice on the same builder starts both fade-outs together when
      // pointFadeOutAnimator ends, not one after the other.
      bounceAnimatorSet.play(pointFadeOutAnimator).before(topFadeOutAnimator).before(bottomFadeOutAnimator);

      if (animatorListener != null) {
        bounceAnimatorSet.addListener(animatorListener);
      }
    }
    // Resetting first cancels any running bounce or loading animation and restores the start
    // values, so a repeat call restarts from rest. Cancelling a running bounce calls the
    // listener's onAnimationCancel and onAnimationEnd.
    resetPin();
    bounceAnimatorSet.start();
  }

  /**
   * Starts or stops the repeating loading circle animation.
   */
  public void setLoading(boolean loading) {
    if (loading) {
      if (loadingAnimatorSet == null) {
        // Start small (4px) and animate in size to the entire screen
        ValueAnimator loadingCircleSizeAnimator =
            ValueAnimator.ofInt(4, (int) (screenWidth * 1.5));
        loadingCircleSizeAnimator.setDuration(2000);
        // Both child animators repeat forever with the same 2000 ms duration, so the growth and
        // the fade restart together on each cycle.
        loadingCircleSizeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingCircleSizeAnimator.addUpdateListener(
            animation -> {
              int val = (Integer) animation.getAnimatedValue();
              // The existing layout params are changed and set back, which requests a new layout
              // on each frame. pinLoading must already have layout params from its inflated
              // parent.
              ViewGroup.LayoutParams layoutParams = pinLoading.getLayoutParams();
              layoutParams.width = val;
              layoutParams.height = val;
              pinLoading.setLayoutParams(layoutParams);
            });
        ObjectAnimator fadeOutAnimator =
            ObjectAnimator.ofFloat(pinLoading, "alpha", 0.30f, 0.0f).setDuration(2000);
        fadeOutAnimator.setRepeatCount(ValueAnimator.INFINITE);

        loadingAnimatorSet = new AnimatorSet();
        loadingAnimatorSet.playTogether(fadeOutAnimator, loadingCircleSizeAnimator);
        // Set on the AnimatorSet, this interpolator applies to both children and replaces their
        // defaults.
        loadingAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
      }
      // start() is called on every setLoading(true), including when an earlier call already built
      // the set.
      loadingAnimatorSet.start();
    } else if (loadingAnimatorSet != null) {
      // end() jumps the children to their end values, leaving the circle transparent rather than
      // frozen mid-pulse. Before any setLoading(true), stopping does nothing.
      loadingAnimatorSet.end();
    }
  }

  /**
   * Resets the pin to its default state. Whatever animations are in progress will be stopped.
   */
  public void resetPin() {
    // cancel, unlike end, leaves properties where they stopped, and the explicit values below then
    // overwrite them.
    cancelIfRunning(bounceAnimatorSet);
    cancelIfRunning(loadingAnimatorSet);

    pinTop.setScaleX(1f);
    pinTop.setScaleY(1f);
    pinTop.setTranslationY(0);

    // Resting look: the top and bottom are fully visible, while the point dot and loading circle
    // are hidden.
    pinTop.setAlpha(1f);
    pinBottom.setAlpha(1f);
    pinPoint.setAlpha(0f);
    pinLoading.setAlpha(0f);
  }

  private static void cancelIfRunning(AnimatorSet animatorSet) {
    // The null check is needed because either set may not have been built yet.
    if ((animatorSet != null) && animatorSet.isRunning()) {
      animatorSet.cancel();
    }
  }
}
