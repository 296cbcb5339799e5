/*
 * FrameLayout with a white background that inflates a fixed layout resource into itself. It
 * memoizes findViewById lookups by id in a map that is created lazily.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class InflatedCachedFrameLayout extends FrameLayout {
    private HashMap viewCache;

    public InflatedCachedFrameLayout(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setBackgroundColor(ColorResolver.getColor(context, com.obvaria.app.initgps.R.color.gf_white));
        View.inflate(context, 2131493323, this);
    }

    public final View findCachedViewById(int i) {
        if (this.viewCache == null) {
            // The map is built on the first lookup, not in the constructor.
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so an id that was not found is searched again on every
        // call. A view that was found is served from the map from then on.
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
