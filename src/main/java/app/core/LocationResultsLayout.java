/*
 * A vertical LinearLayout with a white background that inflates a location results list and hides
 * the soft keyboard whenever that list's scroll state changes. Subviews are reached through
 * findCachedViewById, which remembers each lookup by id so a view that is found is searched for
 * only once.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obvaria.asphalt.keyboard.KeyboardHiderKt;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Layout for displaying a list of location results
 */
public final class LocationResultsLayout extends LinearLayout {

    private HashMap viewCache;

    public LocationResultsLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public LocationResultsLayout(Context context) {
        this(context, null, 6, (byte) 0);
    }

    /**
     * The int works as a flag set where bit 2 drops the attribute set: the two-argument
     * constructor passes 4, 4 & 2 is 0, so the attributes pass through; the one-argument form
     * passes 6, 6 & 2 is 2, so null goes on. The byte is ignored and the style is always 0.
     */
    public LocationResultsLayout(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public LocationResultsLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, com.obvaria.app.initgps.R.color.gf_white));
        View.inflate(context, 2131493240, this);
        // This lookup must come after the inflate above, because the list only exists in this
        // view's hierarchy once the layout has been added.
        RecyclerView results = (DestinationLocationRecyclerView) findCachedViewById(com.obrivia.app.R.id.listLocationResults);
        final LocationResultsLayout layout = this;
        // Hide the soft keyboard whenever the results list is scrolled
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardHiderKt.hideKeyboard(layout);
            }
        };
        results.addOnScrollListener(listener);
    }

    public final View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null stored for an id not in the layout reads the same as no entry, so such ids are
        // searched again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
