/*
 * Draws a filled white isosceles triangle with its apex at the top centre, sized from the side and
 * base lengths given at construction. The constructor derives the height and builds the closed
 * path once. onMeasure then reports exactly the triangle's bounding box, and onDraw only fills the
 * stored path. A lazily created map caches findViewById results per id.
 */
package com.obvaria.asphalt.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public final class ArrowView extends View {
    private final Paint paint;
    private final Path path;
    private final float base;
    private final float height;

    public ArrowView(Context context, float sideLength, float baseLength) {
        super(context);

        this.base = baseLength;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the slanted edges.
        this.paint = new Paint(1);
        this.path = new Path();

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Height of an isosceles triangle with the given side and base lengths
        height = (float) Math.sqrt((float) Math.pow(sideLength, 2.0) - (float) Math.pow(base / 2f, 2.0));

        // The base runs along y = height and the apex sits at (base/2, 0). For example, side 10
        // and base 12 give height sqrt(100 - 36) = 8. A sideLength below base/2 makes height NaN.
        path.moveTo(0f, height);
        path.lineTo(base, height);
        path.lineTo(base / 2f, 0f);
        path.close();
    }

    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, and the casts truncate, so a base of 12.7 measures 12
        // pixels wide.
        setMeasuredDimension((int) base, (int) height);
    }

    protected final void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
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
        // A miss and a cached null both fall through to findViewById, so an id that resolves to
        // null is looked up again on every call.
        View value = (View) viewCache.get(id);
        if (value == null) {
            View newValue = findViewById(id);
            viewCache.put(id, newValue);
            value = newValue;
        }
        return value;
    }
}
