/*
 * Switches a search card's result area between its empty states: no history (or a prompt to add
 * favorites), a favorites error, no search results, and a blank area for too-short terms. Each
 * public method hides the server error, network error, loading shimmer and result list panels and
 * shows at most one panel, so the last call decides what is on screen. The select-via-map strip is
 * always changed through ErrorDisplayer, which animates the change. Illustrations depend on the
 * pickup or destination location type and on whether favorites are enabled.
 */
package com.obvaria.app.kilatrewrite.search_flow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager;
import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obvaria.asphalt.theming.AsphaltIllustrationView;
import com.obvaria.asphalt.theming.Illustration;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only view references and two settings fixed at construction, all final, so it keeps no
 * state of its own between calls.
 */
public final class EmptyDisplayer
{
    private final ErrorDisplayer errorDisplayer;
    private final LinearLayout noHistoryLayout;
    private final LinearLayout noSearchResultsLayout;
    private final LinearLayout serverErrorLayout;
    private final LinearLayout networkErrorLayout;
    private final AsphaltShimmer loadingLayout;
    private final RecyclerView recyclerView;
    private final AsphaltIllustrationView ivNoHistoryResult;
    private final AsphaltIllustrationView ivNoSearchResult;
    private final TextView tvNoHistoryTitle;
    private final TextView tvNoHistoryDescription;
    private final SearchCard.LocationType locationType;
    /**
     * Read on every empty-history call to choose between the favorites prompt and the plain
     * no-history illustration.
     */
    private final PoiStateManager poiManager;
    
    /**
     * Every argument must be non-null; checkParameterIsNotNull throws before any field is assigned
     * if one is missing.
     */
    public EmptyDisplayer(final SearchCard.LocationType locationType, final ErrorDisplayer errorDisplayer, final AsphaltShimmer loadingLayout, final AsphaltIllustrationView ivNoHistoryResult, final LinearLayout noHistoryLayout, final LinearLayout noSearchResultsLayout, final LinearLayout serverErrorLayout, final LinearLayout networkErrorLayout, final AsphaltIllustrationView ivNoSearchResult, final RecyclerView recyclerView, final TextView tvNoHistoryTitle, final TextView tvNoHistoryDescription, final PoiStateManager poiManager) {
        Intrinsics.checkParameterIsNotNull(locationType, "locationType");
        Intrinsics.checkParameterIsNotNull(errorDisplayer, "errorDisplayer");
        Intrinsics.checkParameterIsNotNull(loadingLayout, "loadingLayout");
        Intrinsics.checkParameterIsNotNull(ivNoHistoryResult, "ivNoHistoryResult");
        Intrinsics.checkParameterIsNotNull(noHistoryLayout, "noHistoryLayout");
        Intrinsics.checkParameterIsNotNull(noSearchResultsLayout, "noSearchResultsLayout");
        Intrinsics.checkParameterIsNotNull(serverErrorLayout, "serverErrorLayout");
        Intrinsics.checkParameterIsNotNull(networkErrorLayout, "networkErrorLayout");
        Intrinsics.checkParameterIsNotNull(ivNoSearchResult, "ivNoSearchResult");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(tvNoHistoryTitle, "tvNoHistoryTitle");
        Intrinsics.checkParameterIsNotNull(tvNoHistoryDescription, "tvNoHistoryDescription");
        Intrinsics.checkParameterIsNotNull(poiManager, "poiManager");
        this.locationType = locationType;
        this.errorDisplayer = errorDisplayer;
        this.loadingLayout = loadingLayout;
        this.ivNoHistoryResult = ivNoHistoryResult;
        this.noHistoryLayout = noHistoryLayout;
        this.noSearchResultsLayout = noSearchResultsLayout;
        this.serverErrorLayout = serverErrorLayout;
        this.networkErrorLayout = networkErrorLayout;
        this.ivNoSearchResult = ivNoSearchResult;
        this.recyclerView = recyclerView;
        this.tvNoHistoryTitle = tvNoHistoryTitle;
        this.tvNoHistoryDescription = tvNoHistoryDescription;
        this.poiManager = poiManager;
    }
    
    /**
     * Shows the no-history panel. When b is true, only the select-via-map strip changes inside the
     * panel, so the illustration, title and description keep whatever an earlier call set. When b
     * is false, the strip is hidden and the panel is refilled.
     */
    public final void showEmptyHistory(final boolean b) {
        if (b) {
            this.errorDisplayer.showSelectViaMapInErrorState();
        }
        else {
            this.errorDisplayer.hideSelectViaMapInErrorState();
            // Favorites take priority over location type: when they are enabled, the same prompt
            // appears for pickup and destination alike.
            if (this.poiManager.isFavoritesEnabled()) {
                this.ivNoHistoryResult.setIllustration(Illustration.SEND_SPOT_HERO_NO_FAVOURITE_LOCATION);
                this.tvNoHistoryTitle.setVisibility(View.VISIBLE);
                this.tvNoHistoryDescription.setVisibility(View.VISIBLE);
                this.tvNoHistoryTitle.setText((CharSequence)this.tvNoHistoryTitle.getContext().getString(R.string.send_rewrite_add_favorites_title));
                this.tvNoHistoryDescription.setText((CharSequence)this.tvNoHistoryDescription.getContext().getString(R.string.send_rewrite_add_favorites_description));
            }
            else {
                this.tvNoHistoryTitle.setVisibility(View.GONE);
                this.tvNoHistoryDescription.setVisibility(View.GONE);
                // Only PICKUP and DESTINATION set an illustration; any other location type keeps
                // the previous one.
                switch (this.locationType) {
                    case PICKUP: {
                        this.ivNoHistoryResult.setIllustration(Illustration.SEND_SPOT_HERO_PICKUP_LOCATION_NO_HISTORY);
                        break;
                    }
                    case DESTINATION: {
                        this.ivNoHistoryResult.setIllustration(Illustration.SEND_SPOT_HERO_DROP_LOCATION_NO_HISTORY);
                        break;
                    }
                }
            }
        }
        // The panel swaps run after the strip change, so the no-history panel ends up visible even
        // if a loading or error panel was showing before.
        this.serverErrorLayout.setVisibility(View.GONE);
        this.networkErrorLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.noSearchResultsLayout.setVisibility(View.GONE);
        this.noHistoryLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Reuses the no-history panel with error texts. Unlike showEmptyHistory, the title and
     * description are set and shown for both values of b. Only the strip and the illustration
     * depend on b, and with b true the illustration is left as it was.
     */
    public final void showFavoritesError(final boolean b) {
        if (b) {
            this.errorDisplayer.showSelectViaMapInErrorState();
        }
        else {
            this.errorDisplayer.hideSelectViaMapInErrorState();
            this.ivNoHistoryResult.setIllustration(Illustration.COMMON_SPOT_HERO_GPS_PERMISSION);
        }
        this.tvNoHistoryTitle.setText((CharSequence)this.tvNoHistoryTitle.getContext().getString(R.string.send_rewrite_favorites_error_title));
        this.tvNoHistoryDescription.setText((CharSequence)this.tvNoHistoryDescription.getContext().getString(R.string.send_rewrite_favorites_error_description));
        this.serverErrorLayout.setVisibility(View.GONE);
        this.networkErrorLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.noSearchResultsLayout.setVisibility(View.GONE);
        this.noHistoryLayout.setVisibility(View.VISIBLE);
        // These two are hidden by showEmptyHistory when favorites are off and by both search
        // methods, so they must be turned back on here.
        this.tvNoHistoryTitle.setVisibility(View.VISIBLE);
        this.tvNoHistoryDescription.setVisibility(View.VISIBLE);
    }
    
    /**
     * Always offers select via map and then swaps in the no-results panel. The no-history title
     * and description are hidden as well, since showFavoritesError or showEmptyHistory may have
     * left them visible.
     */
    public final void showEmptySearch() {
        this.errorDisplayer.showSelectViaMapInErrorState();
        this.serverErrorLayout.setVisibility(View.GONE);
        this.networkErrorLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.noHistoryLayout.setVisibility(View.GONE);
        this.tvNoHistoryTitle.setVisibility(View.GONE);
        this.tvNoHistoryDescription.setVisibility(View.GONE);
        this.noSearchResultsLayout.setVisibility(View.VISIBLE);
        // Pickup and destination get separate illustrations; any other type leaves
        // ivNoSearchResult unchanged.
        switch (this.locationType) {
            case PICKUP: {
                this.ivNoSearchResult.setIllustration(Illustration.COMMON_SPOT_LOCATION_ERROR_BLUE);
                break;
            }
            case DESTINATION: {
                this.ivNoSearchResult.setIllustration(Illustration.COMMON_SPOT_LOCATION_ERROR_ORANGE);
                break;
            }
        }
    }
    
    /**
     * Leaves the content area blank apart from the select-via-map strip: every panel, including
     * the shimmer and the result list, is hidden and none is shown. SearchBoxWatcher calls this
     * for terms of one or two characters.
     */
    public final void showInsufficientCharsSearch() {
        this.errorDisplayer.showSelectViaMapInErrorState();
        this.serverErrorLayout.setVisibility(View.GONE);
        this.networkErrorLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.noSearchResultsLayout.setVisibility(View.GONE);
        this.noHistoryLayout.setVisibility(View.GONE);
        this.tvNoHistoryTitle.setVisibility(View.GONE);
        this.tvNoHistoryDescription.setVisibility(View.GONE);
    }
}
