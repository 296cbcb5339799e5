/*
 * Custom view that paints a filled circle and, when a stroke width is set, a ring drawn just
 * inside its edge. The constructor takes the radius, the fill and stroke colors and the stroke
 * width from attributes. onMeasure sizes the view to the diameter, and onDraw reuses one Paint for
 * both passes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class CircleView extends View {
    private final Paint paint;
    private float radius;
    private int strokeColor;
    private int fillColor;

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Flag 1 is ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.strokeColor = -1;
        this.fillColor = -16777216;
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null attribute set is rejected, so both constructors need one.
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        TypedArray attributes = context.obtainStyledAttributes(attrs, AttrIds.Styleable.circleAttrs, 0, defStyleAttr);
        this.radius = attributes.getDimension(AttrIds.Styleable.radius, 20.0F);
        this.fillColor = attributes.getColor(AttrIds.Styleable.fillColor, -16777216);
        this.strokeColor = attributes.getColor(AttrIds.Styleable.strokeColor, -1);
        this.paint.setStrokeWidth(attributes.getDimension(AttrIds.Styleable.strokeWidth, 0.0F));
        attributes.recycle();

    }

    public CircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void setColor(int color) {
        this.fillColor = color;
        this.invalidate();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; a radius of 20.7 truncates to 20, giving a 40 by 40 view.
        this.setMeasuredDimension((int)this.radius << 1, (int)this.radius << 1);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Style and color are reset on each draw because the ring pass leaves the paint in stroke
        // mode.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.fillColor);
        if (canvas != null) {
            canvas.drawCircle(this.radius, this.radius, this.radius, this.paint);
        }
        if (this.paint.getStrokeWidth() > 0.0F) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.strokeColor);
            if (canvas != null) {
                // Radius 20 with stroke 4 draws at radius 18, so the ring spans 16 to 20 and stays
                // inside the view.
                canvas.drawCircle(this.radius, this.radius, this.radius - this.paint.getStrokeWidth() / 2.0F, this.paint);
            }
        }

    }

}
