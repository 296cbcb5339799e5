/*
 * Vertical linear layout that inflates a fixed layout resource into itself at construction. It
 * also exposes, as a static constant, the type number of DishType.GUTTER_BTN_ORDER_MANUALLY, read
 * once when the class loads.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obvaria.foodcomponent.common.DishType;

/**
 * Layout shown for the gutter item type.
 */
public final class GutterLayout extends LinearLayout {
    public static final GutterDefaults DEFAULTS = new GutterDefaults((byte) 0);
    private static final int gutterType = DishType.GUTTER_BTN_ORDER_MANUALLY.getType();

    public static final int getGutterType() {
        return gutterType;
    }

    public GutterLayout(final Context context) {
        this(context, null, 6, (byte) 0);
    }

    /**
     * Bit 2 of i replaces the attributes with null, and the style passed on is always 0; the byte
     * only picks this overload.
     */
    public GutterLayout(final Context context, final AttributeSet attributeSet, final int i, final byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public GutterLayout(final Context context, final AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attributes are kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    public GutterLayout(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Orientation is set before the params are generated, because a vertical LinearLayout's
        // default params are match-parent width and wrap-content height.
        setOrientation(LinearLayout.VERTICAL);
        // Setting params here means a parent that adds this view without its own params keeps
        // these defaults.
        setLayoutParams(generateDefaultLayoutParams());
        inflate(context, 2131493296, this);
    }

    /**
     * Empty holder reached only through the DEFAULTS constant.
     */
    public static final class GutterDefaults {
        private GutterDefaults() {
        }

        public GutterDefaults(byte b) {
            this();
        }
    }
}
