package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Card flip animations for the points game.
 */
public final class FlipAnimations {
    private FlipAnimations() {
    }

    /**
     * Flips the two faces of a card in the opposite direction to the swipe flip: the shown face
     * turns from 0 to -180 degrees and is hidden halfway, while the other face turns from 180 to 0
     * degrees and appears halfway. The caller adds its listener and starts the set.
     */
    public static AnimatorSet createFlip(View first, View second, boolean showFirst, int duration) {
        View outView = showFirst ? first : second;
        View inView = showFirst ? second : first;
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(outView, "rotationY", 0.0f, -180.0f);
        flipOut.setDuration(duration);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(outView, "alpha", 1.0f, 0.0f);
        alphaOut.setDuration(0L);
        alphaOut.setStartDelay(duration / 2);
        ObjectAnimator hideIn = ObjectAnimator.ofFloat(inView, "alpha", 1.0f, 0.0f);
        hideIn.setDuration(0L);
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(inView, "rotationY", 180.0f, 0.0f);
        flipIn.setDuration(duration);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(inView, "alpha", 0.0f, 1.0f);
        alphaIn.setDuration(0L);
        alphaIn.setStartDelay(duration / 2);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(flipOut, alphaOut, hideIn, flipIn, alphaIn);
        return set;
    }
}
