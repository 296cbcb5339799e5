/*
 * Puts the search card into its loading state by hiding the select-via-map strip, both error
 * panels, both empty panels and the result list, then showing the shimmer. Like EmptyDisplayer and
 * ErrorDisplayer, it keeps no state between calls, so whichever displayer ran last decides what is
 * visible.
 */
package com.obvaria.app.kilatrewrite.search_flow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.obvaria.asphalt.indicators.AsphaltShimmer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDisplayer
{
    private final ErrorDisplayer errorDisplayer;
    private final LinearLayout noHistoryLayout;
    private final LinearLayout noSearchResultsLayout;
    private final LinearLayout serverErrorLayout;
    private final LinearLayout networkErrorLayout;
    private final AsphaltShimmer loadingLayout;
    private final RecyclerView recyclerView;
    
    /**
     * Every argument is checked for null before any field is set.
     */
    public LoadingDisplayer(final ErrorDisplayer errorDisplayer, final AsphaltShimmer loadingLayout, final LinearLayout noHistoryLayout, final LinearLayout noSearchResultsLayout, final LinearLayout serverErrorLayout, final LinearLayout networkErrorLayout, final RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(errorDisplayer, "errorDisplayer");
        Intrinsics.checkParameterIsNotNull(loadingLayout, "loadingLayout");
        Intrinsics.checkParameterIsNotNull(noHistoryLayout, "noHistoryLayout");
        Intrinsics.checkParameterIsNotNull(noSearchResultsLayout, "noSearchResultsLayout");
        Intrinsics.checkParameterIsNotNull(serverErrorLayout, "serverErrorLayout");
        Intrinsics.checkParameterIsNotNull(networkErrorLayout, "networkErrorLayout");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.errorDisplayer = errorDisplayer;
        this.loadingLayout = loadingLayout;
        this.noHistoryLayout = noHistoryLayout;
        this.noSearchResultsLayout = noSearchResultsLayout;
        this.serverErrorLayout = serverErrorLayout;
        this.networkErrorLayout = networkErrorLayout;
        this.recyclerView = recyclerView;
    }
    
    /**
     * The strip is hidden first so that its animated transition, begun in ErrorDisplayer, also
     * covers the panel swaps below. The shimmer is made visible last, after every panel it
     * replaces is gone.
     */
    public final void showLoading() {
        this.errorDisplayer.hideSelectViaMapInErrorState();
        this.serverErrorLayout.setVisibility(View.GONE);
        this.noHistoryLayout.setVisibility(View.GONE);
        this.noSearchResultsLayout.setVisibility(View.GONE);
        this.networkErrorLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }
}
