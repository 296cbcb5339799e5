/*
 * Dark translucent overlay view with one transparent circular hole over a given rectangle. The
 * hole is erased on each draw by a paint using CLEAR mode, which needs the view's software layer.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class HighlightOverlayView extends View {
    private final RectF highlightBounds;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the hole's edge.
     */
    private final Paint paint = new Paint(1);

    public HighlightOverlayView(Context context, Rect rect) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(rect, "highlightRect");
        // Alpha CC is 204 of 255, which is black at about 80% opacity.
        setBackgroundColor(Color.parseColor("#CC000000"));
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The software layer gives the view its own bitmap, so the CLEAR paint erases this view's
        // pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Copied into a RectF at construction, so later changes to the passed Rect have no effect.
        this.highlightBounds = new RectF((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        float centerX = this.highlightBounds.centerX();
        float centerY = this.highlightBounds.centerY();

        // The radius is half the width, so bounds spanning x 100 to 300 give centre x 200 and
        // radius 100. Height is ignored, so a tall rectangle is only partly uncovered.
        canvas.drawCircle(centerX, centerY, this.highlightBounds.width() / 2.0f, this.paint);
    }
}
