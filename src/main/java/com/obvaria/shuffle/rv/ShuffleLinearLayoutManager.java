/*
 * Linear layout manager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not turn vertical drags or flings into scrolling.
 */
package com.obvaria.shuffle.rv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public final class ShuffleLinearLayoutManager extends LinearLayoutManager {
    public ShuffleLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
