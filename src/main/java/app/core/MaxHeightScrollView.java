/*
 * NestedScrollView whose height is capped by a maximum read from the MaxHeightNestedScrollView
 * styleable, falling back to 200 px; onMeasure applies the cap on every measure pass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public final class MaxHeightScrollView extends NestedScrollView {
    private final int defaultMaxHeight;
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Without attributes, maxHeight takes this 200 px default.
        this.defaultMaxHeight = 200;
        this.maxHeight = this.defaultMaxHeight;
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        this.defaultMaxHeight = 200;
        // In a layout editor readAttributes is skipped and maxHeight keeps its int default of 0,
        // so the view measures at most 0 px tall there.
        if (!isInEditMode()) {
            readAttributes(context, attributeSet);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        this.defaultMaxHeight = 200;
        if (!isInEditMode()) {
            readAttributes(context, attributeSet);
        }
    }

    private final void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.MaxHeightNestedScrollView, 0, 0);
            try {
                Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "typedArray");
                // getDimensionPixelSize converts the attribute to whole pixels; when the attribute
                // is absent, the 200 px default applies.
                this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(StyleableAttrs.maxHeight, this.defaultMaxHeight);
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading throws.
                obtainStyledAttributes.recycle();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded and replaced by an AT_MOST spec of maxHeight, so
        // the view is never measured taller than maxHeight; with maxHeight 200 and 500 px of
        // content it is measured at 200 px and scrolls the rest.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE));
    }
}
