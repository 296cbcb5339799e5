/*
 * Text view that reads left, top, right and bottom drawables from its XML attributes and sets them
 * as compound drawables at their intrinsic sizes. The shorter constructors pass through to the
 * three-argument one with a style of 0, and drawables are read only when an attribute set is
 * given. On Lollipop and newer the typed array returns the drawables directly; on older versions
 * each one is resolved from its resource id through ContextCompat.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

public final class DrawableTextView extends AppCompatTextView {
    public DrawableTextView(final Context context) {
        // Mask 6 has bit 2 set, so the attribute set passed on is null and no drawables are read.
        this(context, null, 6, (byte) 0);
    }

    public DrawableTextView(final Context context, final AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attributes are kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    /**
     * Bit 2 of i replaces the attributes with null, and the style passed on is 0 whatever i holds;
     * the byte only picks this overload.
     */
    public DrawableTextView(final Context context, final AttributeSet attributeSet, int i, final byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public DrawableTextView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // With no attribute set, as from the one-argument constructor, the view keeps whatever
        // compound drawables the superclass gave it.
        if (attributeSet != null) {
            Drawable drawableLeft;
            Drawable drawableRight;
            Drawable drawableBottom;
            Drawable drawableTop;

            // Reads only the given attribute set, with no default style attribute or style
            // resource.
            final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.GF_TEXT_VIEW, 0, 0);
            Intrinsics.checkExpressionValueIsNotNull(typedArray, "typedArray");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableLeft = typedArray.getDrawable(StyleableAttrs.DRAWABLE_LEFT);
                    drawableRight = typedArray.getDrawable(StyleableAttrs.DRAWABLE_RIGHT);
                    drawableBottom = typedArray.getDrawable(StyleableAttrs.DRAWABLE_BOTTOM);
                    drawableTop = typedArray.getDrawable(StyleableAttrs.DRAWABLE_TOP);
                } else {
                    // The default of -1 marks an absent attribute, and an id of 0 also yields no
                    // drawable, so either case leaves that side empty.
                    int resourceId = typedArray.getResourceId(StyleableAttrs.DRAWABLE_LEFT, -1);
                    if (resourceId != -1) {
                        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
                        drawableLeft = resourceId == 0 ? (Drawable) null : ContextCompat.getDrawable(context, resourceId);
                    } else {
                        drawableLeft = null;
                    }

                    resourceId = typedArray.getResourceId(StyleableAttrs.DRAWABLE_RIGHT, -1);
                    if (resourceId != -1) {
                        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
                        drawableRight = resourceId == 0 ? (Drawable) null : ContextCompat.getDrawable(context, resourceId);
                    } else {
                        drawableRight = null;
                    }

                    resourceId = typedArray.getResourceId(StyleableAttrs.DRAWABLE_BOTTOM, -1);
                    if (resourceId != -1) {
                        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
                        drawableBottom = resourceId == 0 ? (Drawable) null : ContextCompat.getDrawable(context, resourceId);
                    } else {
                        drawableBottom = null;
                    }

                    resourceId = typedArray.getResourceId(StyleableAttrs.DRAWABLE_TOP, -1);
                    if (resourceId != -1) {
                        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
                        drawableTop = resourceId == 0 ? (Drawable) null : ContextCompat.getDrawable(context, resourceId);
                    } else {
                        drawableTop = null;
                    }
                }

                // The argument order is left, top, right, bottom, which differs from the order the
                // values were read in above.
                setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            } finally {
                // Recycling in finally returns the typed array even when reading a drawable
                // throws.
                typedArray.recycle();
            }
        }
    }
}
