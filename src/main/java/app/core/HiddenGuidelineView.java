/*
 * An invisible view that acts as a ConstraintLayout guideline. Every constructor forces it to
 * GONE, setVisibility is ignored afterwards, draw does nothing and measuring gives zero size. The
 * three setters change guideBegin, guideEnd or guidePercent on the view's
 * ConstraintLayout.LayoutParams and set them again, so the parent lays out its children against
 * the new position.
 */
package app.core;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class HiddenGuidelineView extends View {
    public HiddenGuidelineView(Context context) {
        super(context);
        // Calls the superclass directly because the overridden setVisibility below discards every
        // call.
        super.setVisibility(View.GONE);
    }

    public HiddenGuidelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setVisibility(View.GONE);
    }

    public HiddenGuidelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setVisibility(View.GONE);
    }

    // The view always stays hidden.
    @Override
    public void setVisibility(int visibility) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero width and height keep the view from taking space even if a layout pass measures it.
        setMeasuredDimension(0, 0);
    }

    public void setGuidelineBegin(int margin) {
        // The cast throws ClassCastException when the parent does not supply ConstraintLayout
        // params, and with no params yet the next line throws NullPointerException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guideBegin = margin;
        // Setting the params again is what triggers a new layout; changing the field alone would
        // not move the guideline.
        setLayoutParams(params);
    }

    public void setGuidelineEnd(int margin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guideEnd = margin;
        setLayoutParams(params);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        // A ratio of 0.5 puts the guideline halfway across the parent.
        params.guidePercent = ratio;
        setLayoutParams(params);
    }
}
