/*
 * Draws one anti-aliased filled circle as large as fits the view's shorter side, anchored at the
 * top-left corner. The radius is recomputed on each measure pass, and colour and alpha are set
 * through setColor.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class FitCircleView extends View {
    private final Paint paint = new Paint(1);
    private float radius;

    public FitCircleView(Context context) {
        super(context);
    }

    public final void setColor(int color) {
        // The one-argument form makes the circle fully opaque, overriding any alpha carried in the
        // colour value.
        this.setColor(color, 255);
    }

    public final void setColor(int color, int alpha) {
        this.paint.setColor(color);
        this.paint.setAlpha(alpha);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawCircle(this.radius, this.radius, this.radius, this.paint);
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured size of 100 by 60 gives radius 30, so the circle centred at (30,30)
        // touches the top, left and bottom edges.
        this.radius = (float)Math.min(this.getMeasuredWidth(), this.getMeasuredHeight()) / 2.0F;
    }
}
