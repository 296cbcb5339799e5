/*
 * Fills its whole area with translucent black and erases a rounded rectangle at the given bounds,
 * leaving a transparent hole through which content beneath shows. The constructor fixes the
 * background, the clearing paint and a float copy of the rectangle, so onDraw only has to clear
 * that shape on each draw. The rectangle is taken in this view's own coordinates. A lazily created
 * map caches findViewById results per id.
 */
package com.obvaria.asphalt.tooltip;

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

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public final class HighlightView extends View {
    private final Paint paint;
    private final RectF rectF;
    private final Rect highlightRect;
    private final float spotLightCornerRadius;

    public HighlightView(Context context, Rect highlightRect, float spotLightCornerRadius) {
        super(context);

        this.highlightRect = highlightRect;
        this.spotLightCornerRadius = spotLightCornerRadius;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which softens the hole's rounded corners.
        this.paint = new Paint(1);

        setBackgroundColor(Color.parseColor("#CC000000"));
        // CLEAR punches a transparent hole into the dimmed background
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Software rendering makes the CLEAR blend erase this view's already drawn background
        // instead of painting an opaque shape.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The values are copied once, so later edits to the passed Rect do not move the hole.
        rectF = new RectF(this.highlightRect.left, this.highlightRect.top,
                this.highlightRect.right, this.highlightRect.bottom);
    }

    protected final void onDraw(Canvas canvas) {
        // A radius of 0 gives square corners; larger radii round all four corners equally.
        canvas.drawRoundRect(rectF, spotLightCornerRadius, spotLightCornerRadius, paint);
    }

    private HashMap viewCache;

    public final void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null falls through to findViewById again, so absent ids are re-queried on every
        // call.
        View value = (View) viewCache.get(id);
        if (value == null) {
            View newValue = findViewById(id);
            viewCache.put(id, newValue);
            value = newValue;
        }
        return value;
    }
}
