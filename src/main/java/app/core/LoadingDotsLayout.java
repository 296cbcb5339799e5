/*
 * Relative layout that keeps the settings for a row of loading dots. Count and size come from the
 * constructor. Spacing defaults to 30, duration to 1200, radius to 20 and repeat count to -1. It
 * starts with an empty animator list and an optional listener set afterwards.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public final class LoadingDotsLayout extends RelativeLayout {
    List<AnimatorSet> animators;
    Animator.AnimatorListener animatorListener;
    final int dotCount;
    private float dotRadius;
    final int dotSize;
    private int dotSpacing;
    private long duration;
    private int repeatCount;

    public LoadingDotsLayout(Context context, int dotCount, int dotSize) {
        super(context);
        this.dotCount = dotCount;
        this.dotSize = dotSize;
        this.dotSpacing = 30;
        this.duration = 1200L;
        this.repeatCount = -1;
        this.dotRadius = 20.0F;
        this.animators = (List)(new ArrayList());
    }

    public final void setAnimatorListener(Animator.AnimatorListener listener) {
        // Replaces any earlier listener; passing null clears it.
        this.animatorListener = listener;
    }
}
