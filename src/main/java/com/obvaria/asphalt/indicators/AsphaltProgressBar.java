/*
 * A determinate horizontal ProgressBar whose progress drawable, the filled part, is tinted in the
 * asphalt green colour. The caller sets progress values through the normal ProgressBar methods.
 * Both public constructors end in the two-argument one, which applies the horizontal default style
 * and the tint. The view-cache pair keeps a per-instance map of findViewById results.
 */
package com.obvaria.asphalt.indicators;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.obvaria.asphalt.R;

import java.util.HashMap;


public final class AsphaltProgressBar extends ProgressBar {
    private HashMap _$_findViewCache;

    public AsphaltProgressBar(Context context) {
        // Passes mask 2, so the attribute set falls back to null.
        this(context, null, 2, null);
    }

    // Bit 2 of the mask selects the default (null) attribute set.
    public AsphaltProgressBar(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public AsphaltProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // SRC_ATOP keeps the drawable's alpha while replacing its colour with the green.
        getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.asphalt_green_50), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Creates the map on first use and stores each lookup. A stored null makes get return null, so
     * that id is searched again next time. With no child views, findViewById can match only this
     * bar's own id.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), view);
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
