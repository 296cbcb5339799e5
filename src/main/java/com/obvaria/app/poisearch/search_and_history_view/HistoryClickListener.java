/*
 * Debounced tap handler for one history row that forwards its captured history entry to the
 * adapter's itemClickListener.
 */
package com.obvaria.app.poisearch.search_and_history_view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.poisearch.api.HistoryResponse;
import com.obvaria.asphalt.utils.DebounceClickListener;

public final class HistoryClickListener extends DebounceClickListener {
    private SearchAndHistoryAdapter adapter;
    private HistoryResponse historyResponse;
    private int position;

    HistoryClickListener(SearchAndHistoryAdapter adapter, int position, HistoryResponse historyResponse) {
        this.adapter = adapter;
        this.position = position;
        this.historyResponse = historyResponse;
    }

    @Override
    public final void doClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The stored index is the 0-based data-list index, so it excludes any select-via-map row;
        // index 2 is reported as position 3.
        this.adapter.itemClickListener.onHistoryClicked(this.historyResponse, this.position + 1);
    }
}
