/*
 * Inflates its own fixed layout into a RelativeLayout and caches child views by id through
 * getView, following the same scheme as ContainerRelativeLayout with a different layout resource.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class InflatedRelativeLayout extends RelativeLayout {
    private HashMap viewCache;

    // Bit 2 of defaultsMask drops the attribute set.
    private InflatedRelativeLayout(Context context, AttributeSet attributeSet, int defaultsMask, byte b) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public InflatedRelativeLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public InflatedRelativeLayout(Context context, AttributeSet attributeSet) {
        // Passing 4 leaves bit 2 clear, so the given attribute set is kept; the default style is
        // always 0.
        this(context, attributeSet, 4, (byte) 0);
    }

    public InflatedRelativeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, 2131493293, this);
    }

    /**
     * Creates the cache lazily; a hit returns the stored view, and a miss calls findViewById and
     * stores its result, null included, so an id that is missing gets searched again on every
     * call.
     */
    public final View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
