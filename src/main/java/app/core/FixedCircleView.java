/*
 * Draws one anti-aliased filled circle of radius 20 in colour -1, which as an ARGB int is opaque
 * white, whatever values the constructor receives.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class FixedCircleView extends View {
    private final int color;
    private final Paint paint;
    private final float radius;

    // Radius and colour are fixed; the passed values are not used.
    public FixedCircleView(Context context, float radius, int color) {
        super(context);
        this.radius = 20.0F;
        this.color = -1;
        this.paint = new Paint(1);
        this.paint.setColor(this.color);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Because the centre equals the radius, the circle's bounding box starts at the view's
            // top-left corner and covers 0 to 40 on each axis.
            canvas.drawCircle(this.radius, this.radius, this.radius, this.paint);
        }

    }
}
