/*
 * The main constructor sets a white background, uses the theme's ripple as the foreground, makes
 * the width match the parent, applies fixed dp padding, and then inflates its wrapper layout into
 * itself. The shorter constructors all funnel into it. findCachedViewById memoizes child lookups
 * for each instance.
 */
package app.core;

import com.obvaria.app.kilatrewrite.extensions.ViewExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Full-width white frame with a ripple foreground that inflates its content layout.
 */
public final class RippleFrameLayout extends FrameLayout {

    private HashMap viewCache;

    public RippleFrameLayout(Context context, AttributeSet attributeSet, int mask, byte marker) {
        // Bit 2 of the mask drops the attribute set, and the default style attribute is always 0.
        // The two-argument form passes 4, and 4 & 2 is 0, so its attrs are kept. The one-argument
        // form passes 6, and 6 & 2 is 2, so null is used.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, 0);
    }

    public RippleFrameLayout(Context context, AttributeSet attributeSet, int attrResId) {
        super(context, attributeSet, attrResId);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setBackgroundColor(ColorResolver.getColor(context, com.obvaria.app.initgps.R.color.gf_white));
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground. With resolveRefs set to true, resourceId
        // points at the drawable used on the next line.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setForeground(ColorResolver.getDrawable(getContext(), typedValue.resourceId));
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ViewUtils.setPaddingInDp(this, 20, 16, 0, 0);
        inflate(context, R.layout.ride_fare_opt_hacky_wrapper, this);
    }

    public RippleFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public RippleFrameLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    // Caches view lookups by id.
    public final View findCachedViewById(int id) {
        // The cache is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A missing view is stored as null, and a null hit triggers findViewById again. Ids
            // that are absent are therefore searched on every call.
            viewCache.put(id, view);
        }
        return view;
    }


}
