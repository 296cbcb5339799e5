package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Upward-pointing triangle whose height is derived from the side length and the base width
 * by the Pythagorean theorem: {@code height = sqrt(sideLength² - (width / 2)²)}.
 *
 */
@SuppressLint("ViewConstructor")
public final class TriangleView extends View {
    private final float height;
    private final float width;
    private final Paint paint;
    private final Path path;

    /**
     * @param sideLength length of the two slanted sides
     * @param width base width
     */
    public TriangleView(Context context, float sideLength, float width, int colorId) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.width = width;
        paint = new Paint(1);
        path = new Path();
        paint.setColor(ColorResolver.getColor(context, colorId));
        paint.setStyle(Paint.Style.FILL);
        // Example: side 10 and width 12 give sqrt(100 - 36) = 8. When the side is shorter than
        // half the width, the root is NaN.
        height = (float) Math.sqrt((float) Math.pow((double) sideLength, 2.0d) - (float) Math.pow((double) (this.width / 2.0f), 2.0d));
        // The base runs along the bottom edge and the apex sits at the top centre.
        path.moveTo(0.0f, height);
        path.lineTo(this.width, height);
        path.lineTo(this.width / 2.0f, 0.0f);
        path.close();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is fixed by the constructor arguments and ignores the parent's measure specs;
        // the floats are truncated.
        setMeasuredDimension((int) this.width, (int) this.height);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        canvas.drawPath(this.path, this.paint);
    }
}
