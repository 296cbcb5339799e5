/*
 * RelativeLayout that inflates a fixed layout into itself when constructed and offers getView, a
 * per-instance cache of child lookups by id.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class ContainerRelativeLayout extends RelativeLayout {
    private HashMap viewCache;

    // Bit 2 of defaultsMask drops the attribute set.
    private ContainerRelativeLayout(Context context, AttributeSet attributeSet, int defaultsMask, byte b) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public ContainerRelativeLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public ContainerRelativeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public ContainerRelativeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation attaches the layout's views as children of this instance, so the ids later
        // passed to getView resolve against them.
        View.inflate(context, 2131493400, this);
    }

    /**
     * Builds the map on first use. A found view is cached and returned on later calls without
     * another search; an id with no view stores null, which reads as a miss, so that id is
     * searched again on each call. Cached views are never evicted.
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
