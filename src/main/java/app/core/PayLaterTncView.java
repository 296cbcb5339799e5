/*
 * Custom RelativeLayout that inflates the pay-later terms layout into itself when built; the
 * shorter constructors pass through a mask-taking constructor into the three-argument one, which
 * does the inflation.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class PayLaterTncView extends RelativeLayout {
    /**
     * Lazily created cache from view id to the view found under this layout, so repeated lookups
     * avoid searching the tree.
     */
    private HashMap _$_findViewCache;

    public final View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            // A null result is stored too, but the null check above treats it as a miss, so absent
            // ids are searched again on every call.
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public PayLaterTncView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.widget_pay_later_tnc, this);
    }

    public PayLaterTncView(Context context, AttributeSet attributeSet, int i, byte b) {
        // Bit 2 of the mask replaces the attribute set with null, and the style argument is always
        // 0; the two-argument constructor passes 4, keeping its attributes, while the one-argument
        // constructor passes 6.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public PayLaterTncView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public PayLaterTncView(Context context) {
        this(context, null, 6, (byte) 0);
    }
}
