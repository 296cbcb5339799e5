/*
 * Frame layout that inflates the map location summary layout into itself. It exposes the shimmer
 * child through a view cache that is built on first use.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Summary view presented when going to the map to select a location.
 */

public final class PoiMapSummaryView extends FrameLayout {

    private HashMap viewCache;


    public View getShimmerView() {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        view = (View) this.viewCache.get(com.obrivia.app.R.id.deliveryLocationViaMapShimmer);
        // On a cache miss the view is looked up and stored. A null result is stored too, and since
        // get returns null for it, the lookup repeats on the next call.
        if (view == null) {
            view = this.findViewById(com.obrivia.app.R.id.deliveryLocationViaMapShimmer);
            this.viewCache.put(com.obrivia.app.R.id.deliveryLocationViaMapShimmer, view);
        }
        return view;
    }

    private PoiMapSummaryView(Context context, AttributeSet attrs, int n, byte b) {
        // Bit 2 of n drops the attributes. The one-argument constructor passes 6 (6 & 2 = 2) and
        // gets null attrs; the two-argument one passes 4 (4 & 2 = 0) and keeps them. defStyle is
        // always 0.
        this(context, (n & 2) != 0 ? null : attrs, 0);
    }

    public PoiMapSummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(context, com.obvaria.app.kilatrewrite.R.layout.poi_map_select_location_summary_view, this);
    }

    public PoiMapSummaryView(Context context) {
        this(context, null, 6,(byte) 0);
    }

    public PoiMapSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 4,(byte) 0);
    }
}
