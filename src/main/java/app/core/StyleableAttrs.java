package app.core;

import com.obrivia.app.R;

/**
 * Attribute arrays and indexes that the custom views of this package read with
 * obtainStyledAttributes (aapt's R.styleable values).
 */
final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** MaxHeightScrollView: the height cap. */
    static final int[] MaxHeightNestedScrollView = R.styleable.MaxHeightNestedScrollView;
    static final int maxHeight = R.styleable.MaxHeightNestedScrollView_maxHeight;
}
