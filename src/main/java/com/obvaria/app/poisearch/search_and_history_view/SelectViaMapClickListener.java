/*
 * Debounced tap handler for the select-via-map row; it carries no item or position and only calls
 * the adapter listener's onSelectViaMapClicked.
 */
package com.obvaria.app.poisearch.search_and_history_view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.asphalt.utils.DebounceClickListener;

public final class SelectViaMapClickListener extends DebounceClickListener {
    private SearchAndHistoryAdapter adapter;

    SelectViaMapClickListener(SearchAndHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void doClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.adapter.itemClickListener.onSelectViaMapClicked();
    }
}
