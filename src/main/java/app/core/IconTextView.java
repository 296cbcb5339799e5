package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.core.OS;

public final class IconTextView extends BaseTextView {
    public IconTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, com.obvaria.asphalt.R.style.AsphaltText_H5_Default);
        OS.ˋ(context, "context");
        OS.ˋ(context, "$this$getDrawableCompat");
        setBackground(DrawableResolver.getDrawableCompat(context, 2131099989));
        Resources system = Resources.getSystem();
        OS.ˎ(system, "Resources.getSystem()");
        setCompoundDrawablePadding((int) TypedValue.applyDimension(1, (float) 8, system.getDisplayMetrics()));
        OS.ˋ(context, "$this$getDrawableCompat");
        setCompoundDrawablesWithIntrinsicBounds(DrawableResolver.getDrawableCompat(context, 2131231477),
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
