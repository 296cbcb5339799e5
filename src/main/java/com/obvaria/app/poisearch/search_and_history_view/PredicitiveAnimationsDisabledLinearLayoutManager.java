/*
 * LinearLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips the pre-layout pass and runs simple appear and disappear animations on data changes. The
 * three constructors only forward to the matching LinearLayoutManager ones.
 */
package com.obvaria.app.poisearch.search_and_history_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public final class PredicitiveAnimationsDisabledLinearLayoutManager extends LinearLayoutManager {
    public PredicitiveAnimationsDisabledLinearLayoutManager(Context context) {
        super(context);
    }

    public PredicitiveAnimationsDisabledLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PredicitiveAnimationsDisabledLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
