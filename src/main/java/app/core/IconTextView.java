/*
 * Text view set up entirely in its constructor. It uses the H5 default text style, a background
 * drawable, an icon on the left with 8 dp padding and a text color from resources. The
 * one-argument constructor chains through the private byte overload into the two-argument one with
 * no attributes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class IconTextView extends BaseTextView {
    public IconTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, com.obvaria.asphalt.R.style.AsphaltText_H5_Default);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Repeats the context null check under the receiver name used by getDrawableCompat.
        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
        setBackground(DrawableUtils.getDrawableCompat(context, 2131099989));
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Converts 8 dp to pixels with the system display metrics. At density 2.0 this gives 16
        // px, and the int cast drops any fraction.
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 8, system.getDisplayMetrics()));
        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
        // The drawable goes in the left slot, sized by its intrinsic bounds, with nothing on top,
        // right or bottom.
        setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawableCompat(context, 2131231477),
                null, null, null);
        setTextColor(ColorResolver.getColor(context, 2131099996));
    }

    private IconTextView(Context context, byte b) {
        this(context, null);
    }

    public IconTextView(Context context) {
        this(context, (byte) 0);
    }
}
