/*
 * Debounced tap handler for one search-result row that forwards its captured result to the
 * adapter's itemClickListener.
 */
package com.obvaria.app.poisearch.search_and_history_view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.poisearch.api.SearchResponseData;
import com.obvaria.asphalt.utils.DebounceClickListener;

public final class SearchResultClickListener extends DebounceClickListener {
    private SearchAndHistoryAdapter adapter;
    private int position;
    private SearchResponseData searchResponse;

    SearchResultClickListener(SearchAndHistoryAdapter adapter, int position, SearchResponseData searchResponse) {
        this.adapter = adapter;
        this.position = position;
        this.searchResponse = searchResponse;
    }

    @Override
    public final void doClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The stored index is the 0-based searchResults index, excluding any select-via-map row,
        // so index 0 is reported as position 1.
        this.adapter.itemClickListener.onSearchResultClicked(this.searchResponse, this.position + 1);
    }
}
