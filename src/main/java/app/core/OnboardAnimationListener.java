/*
 * Adds nothing to Animation.AnimationListener beyond a nested config that stores a label and two
 * ints, set only in its constructor.
 */
package app.core;

import android.view.animation.Animation;

public interface OnboardAnimationListener extends Animation.AnimationListener {

    public static final class AnimationConfig {

        private String label;

        private int firstValue;

        private int secondValue;

        public AnimationConfig(String label, int firstValue, int secondValue) {
            this.label = label;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
        }
    }
}
