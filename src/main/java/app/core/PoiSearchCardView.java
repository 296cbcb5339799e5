/*
 * A clickable card view for POI search. It inflates its layout into itself with an 8dp elevation,
 * and offers findCachedViewById to look child views up once and reuse them.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public final class PoiSearchCardView extends BaseCardView
{
    private HashMap viewCache;
    
    public PoiSearchCardView(final Context context) {
        this(context, null, 6, (byte)0);
    }
    
    public PoiSearchCardView(final Context context, final AttributeSet set) {
        this(context, set, 4, (byte)0);
    }
    
    private PoiSearchCardView(final Context context, final AttributeSet attributeSet, final int n, final byte b) {
        // Bit 2 of the mask (set in 6, clear in 4) decides whether the attribute set is dropped
        // before delegating with default style 0.
        this(context, (n & 0x2) != 0x0 ? null : attributeSet, 0);
    }
    
    public PoiSearchCardView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Converts 8dp to pixels with the system display metrics, truncated by the int cast; at
        // density 2.0 that is 16 px.
        this.setCardElevation((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, Resources.getSystem().getDisplayMetrics()));
        this.setClickable(true);
        inflate(context, 2131493310, this);
    }

    public final View findCachedViewById(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A null result is cached too, so an absent id is searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
