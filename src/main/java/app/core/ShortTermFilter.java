/*
 * Stream filter that drops search actions whose term has two or fewer characters. In their place
 * it shows the select-via-map row in the error state and hides the result, loading and error
 * views.
 */
package app.core;

import com.obvaria.app.poisearch.SearchAction;
import rx.functions.Func1;

import android.view.View;

import com.obvaria.app.kilatrewrite.search_flow.ErrorDisplayer;

public final class ShortTermFilter<T, R> implements Func1 {

    @Override
    public final Object call(Object value) {
        boolean passes;
        SearchAction action = (SearchAction) value;
        PoiSearchController controller = this.controller;
        check:
        {
            // Example: "ab" (length 2) is dropped and "abc" (length 3) passes. An empty term is
            // also dropped here.
            if (action.searchTerm.length() <= 2) {
                SearchStateDisplays.EmptyStateDisplayer emptyDisplayer = controller.emptyDisplayer;
                ErrorDisplayer errorDisplayer = emptyDisplayer.errorDisplayer;
                // Only the select-via-map row stays visible.
                errorDisplayer.showSelectViaMapInErrorState();
                // The server error, network error, loading, results list, no-results and
                // no-history views are all hidden, so none of them shows beside that row.
                emptyDisplayer.serverErrorLayout.setVisibility(View.GONE);
                emptyDisplayer.networkErrorLayout.setVisibility(View.GONE);
                emptyDisplayer.loadingLayout.setVisibility(View.GONE);
                emptyDisplayer.recyclerView.setVisibility(View.GONE);
                emptyDisplayer.noSearchResultsLayout.setVisibility(View.GONE);
                emptyDisplayer.noHistoryLayout.setVisibility(View.GONE);
                passes = false;
                break check;
            }

            passes = true;
        }

        return passes;
    }

    private PoiSearchController controller;

    public ShortTermFilter(PoiSearchController controller) {
        super();
        this.controller = controller;
    }
}
