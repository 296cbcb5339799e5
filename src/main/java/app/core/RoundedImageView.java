/*
 * Image view that clips its drawing to a rounded rectangle. onMeasure records the measured size as
 * the clip bounds. onDraw then rebuilds the clip path from those bounds and the corner radius
 * before the parent draws, so anything painted outside the rounded corners is cut off. The radius
 * comes from a styled attribute when the view is inflated with attributes, and otherwise stays at
 * 6.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundedImageView extends CvvImageView {
    private RectF bounds = new RectF();
    private Path clipPath = new Path();
    private float cornerRadius = 6.0f;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, PaymentCardPresenter.ThemeAttrs.attrIds);
        // getDimension converts a set attribute to pixels for the screen density, but the 6.0
        // fallback is used as raw pixels.
        this.cornerRadius = obtainStyledAttributes.getDimension(PaymentCardPresenter.ThemeAttrs.defaultIndex, 6.0f);
        // The TypedArray is recycled once the value is read so the pooled array can be reused.
        obtainStyledAttributes.recycle();
    }

    public RoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, PaymentCardPresenter.ThemeAttrs.attrIds);
        this.cornerRadius = obtainStyledAttributes.getDimension(PaymentCardPresenter.ThemeAttrs.defaultIndex, 6.0f);
        obtainStyledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bounds span the whole measured view, for example 120 by 80 gives a clip rectangle from
        // (0,0) to (120,80); padding is not subtracted.
        this.bounds.set(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset is required because addRoundRect appends; without it, each frame would add another
        // contour to the same path.
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }
}
