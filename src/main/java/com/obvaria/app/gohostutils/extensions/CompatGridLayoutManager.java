/*
 * GridLayoutManager whose constructors pass their arguments straight to the superclass and then
 * reject a null context or attrs; only onLayoutChildren changes behaviour.
 */
package com.obvaria.app.gohostutils.extensions;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs and ignores IndexOutOfBoundsException raised while laying out children.
 */
public final class CompatGridLayoutManager extends GridLayoutManager {
    /**
     * This is the form used for XML inflation, where layout attributes and style resources set
     * spans and orientation.
     */
    public CompatGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }

    /**
     * Builds a vertical, non-reversed grid with spanCount spans.
     */
    public CompatGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public CompatGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only state is checked here; recycler goes to the superclass unchecked.
        Intrinsics.checkParameterIsNotNull(state, "state");
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // After a caught exception the pass has stopped early, so some children may stay
            // unplaced until the next layout request.
            Log.e(CompatGridLayoutManager.class.getSimpleName(), e.getMessage());
        }
    }
}
