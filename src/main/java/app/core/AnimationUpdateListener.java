/*
 * Feeds each frame of an integer ValueAnimator into the header layout's scrim alpha; the
 * animator's values must be Integers, or the cast throws.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CollapsingHeaderLayout collapsingHeaderLayout;

    AnimationUpdateListener(CollapsingHeaderLayout collapsingHeaderLayout) {
        this.collapsingHeaderLayout = collapsingHeaderLayout;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        collapsingHeaderLayout.setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
