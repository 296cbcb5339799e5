/*
 * A view that takes up layout space yet never appears: the constructor turns a VISIBLE state into
 * INVISIBLE, draw paints nothing, and onMeasure reports the suggested minimum size bounded by the
 * parent's spec.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class PlaceholderView2 extends View {
    public PlaceholderView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a VISIBLE view is switched, so GONE set in the layout attributes is kept.
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }

    public PlaceholderView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView2(Context context) {
        this(context, null);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
    }

    private static int resolveDimension(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. A size of 50
            // becomes 30 under AT_MOST 30, 120 under EXACTLY 120, and stays 50 when unspecified.
            case Integer.MIN_VALUE:
                result = Math.min(size, specSize);
                break;
            case 1073741824:
                return specSize;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveDimension(getSuggestedMinimumWidth(), widthMeasureSpec), resolveDimension(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
