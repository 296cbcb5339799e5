package app.core;

import android.view.animation.Animation;

public interface OnboardAnimationListener extends Animation.AnimationListener {

    public static final class AnimationConfig {

        private String label;

        private int firstValue;

        private int secondValue;

        /**
         * Only this constructor sets these private fields.
         */
        public AnimationConfig(String str, int i, int i2) {
            this.label = str;
            this.firstValue = i;
            this.secondValue = i2;
        }
    }
}
