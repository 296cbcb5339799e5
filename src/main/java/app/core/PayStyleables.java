package app.core;

import com.obrivia.app.R;

/**
 * Attribute arrays and indexes of the payment views (aapt's R.styleable values).
 */
final class PayStyleables {
    private PayStyleables() {
    }

    /** RoundedBlurFrame: shadow height, corner radius and shadow colour. */
    static final class BlurFrame {
        static final int[] ATTRS = R.styleable.RoundedBlurFrame;
        static final int SHADOW_HEIGHT = R.styleable.RoundedBlurFrame_shadowHeight;
        static final int CORNER_RADIUS = R.styleable.RoundedBlurFrame_cornerRadius;
        static final int SHADOW_COLOR = R.styleable.RoundedBlurFrame_shadowColor;

        private BlurFrame() {
        }
    }
}
