/*
 * Inflates a layout holding a bar and animates that bar inside the view's width. Every size change
 * cancels the running animator set and builds a new one from the current width, so the animation
 * always fits the latest layout. The bar is found once and kept in a per-view id cache.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Looping progress bar: the bar slides across the view and back while stretching, until detached.
 */
public final class AsphaltProgressView extends FrameLayout {
  private int width;
  private HashMap viewCache;
  /**
   * Starts as an empty set, so the first cancel in onSizeChanged and a detach before any layout
   * both have a set to cancel.
   */
  private AnimatorSet animatorSet = new AnimatorSet();

  public AsphaltProgressView(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    FrameLayout.inflate(getContext(), com.obvaria.app.kilatrewrite.R.layout.asphalt_progress, this);
  }

  public AsphaltProgressView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    FrameLayout.inflate(getContext(), com.obvaria.app.kilatrewrite.R.layout.asphalt_progress, this);
  }

  public AsphaltProgressView(Context context,
      AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    Intrinsics.checkParameterIsNotNull(context, "context");
    FrameLayout.inflate(getContext(), com.obvaria.app.kilatrewrite.R.layout.asphalt_progress, this);
  }

  @Override
  protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    width = w;
    // Cancelling first stops the old set's endless animators from driving the same bar alongside
    // the new ones.
    animatorSet.cancel();
    // Travel is the view width minus the bar's measured width; for example, a 400 px view with a
    // 100 px bar slides the bar from 0 to 300 px.
    int width = this.width - getBar().getMeasuredWidth();
    animatorSet = new AnimatorSet();
    animatorSet.setDuration(1000L);
    ObjectAnimator object1 = ObjectAnimator.ofFloat(getBar(), "translationX", new float[] {0, width});
    Intrinsics.checkExpressionValueIsNotNull(object1, "ofFloat");
    object1.setRepeatCount(ValueAnimator.INFINITE);
    object1.setRepeatMode(ValueAnimator.REVERSE);

    // Scale goes 1, 2, 1 within each one-second cycle, so the bar is twice as wide halfway through
    // each sweep.
    ObjectAnimator object2 = ObjectAnimator.ofFloat(getBar(), "scaleX", new float[] {1, 2, 1});
    Intrinsics.checkExpressionValueIsNotNull(object2, "ofFloat1");
    object2.setRepeatMode(ValueAnimator.REVERSE);
    object2.setRepeatCount(ValueAnimator.INFINITE);
    animatorSet.playTogether(object1, object2);
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    animatorSet.start();
  }

  @Override
  protected final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    animatorSet.cancel();
  }

  private View getBar() {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(com.obrivia.app.R.id.bar);
    if (view == null) {
      view = findViewById(com.obrivia.app.R.id.bar);
      viewCache.put(com.obrivia.app.R.id.bar, view);
    }
    return view;
  }
}
