/*
 * A card view that inflates a fixed layout into itself, gives itself a ripple background and
 * memoizes child lookups by id. All constructors funnel into the three-argument one, which does
 * the inflation.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public final class CustomCardView extends BaseCardView2 {
    private HashMap viewCache;

    /**
     * Creates the map on first use, then answers from it; a miss falls back to findViewById and
     * stores the result. When that lookup finds nothing, null is stored, so the next call misses
     * again and repeats the search.
     */
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    public CustomCardView(Context context) {
        // Mask 6 has the value-2 bit set, so 6 & 2 = 2 and the attribute set is dropped; the
        // two-argument form passes mask 4, where 4 & 2 = 0, so its attribute set is kept.
        this(context, (AttributeSet)null, 6, (byte)0);
    }

    public CustomCardView(Context context, AttributeSet attrSet) {
        this(context, attrSet, 4, (byte)0);
    }

    public CustomCardView(Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(context, 2131494139, (ViewGroup)this);
        ViewUtils.applyRippleBackground((View)this);
    }

    // Default-arguments constructor: bit 2 of the mask drops the attribute set, the style is always 0
    public CustomCardView(Context context, AttributeSet attrSet, int defaultsMask, byte marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrSet, 0);
    }
}
