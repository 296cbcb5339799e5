/*
 * Holds a title and message pair for search state screens, along with a nested helper that
 * switches a search screen between its result list and its empty and error layouts. The helper
 * receives every view at construction. Each of its methods sets one layout visible and the rest
 * gone, and toggles the ErrorDisplayer's select-via-map prompt.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvaria.app.poisearch.SearchCard;
import com.obvaria.asphalt.indicators.AsphaltShimmer;
import com.obvaria.app.kilatrewrite.search_flow.ErrorDisplayer;

public final class SearchStateDisplays {

    public final String title;
    public final String message;

    /**
     * Both texts are required; the null checks throw at once on a null argument.
     */
    public SearchStateDisplays(String title, String message) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(message, "message");

        this.title = title;
        this.message = message;
    }

    /**
     * Holds the views of one search screen, fixed for its lifetime, and the location type that
     * chooses the no-results illustration.
     */
    public static final class EmptyStateDisplayer {
        private final SearchCard.LocationType locationType;
        public final ErrorDisplayer errorDisplayer;
        public final AsphaltShimmer loadingLayout;
        public final LinearLayout noHistoryLayout;
        public final LinearLayout noSearchResultsLayout;
        public final LinearLayout serverErrorLayout;
        public final LinearLayout networkErrorLayout;
        private final ImageView noResultsImage;
        public final RecyclerView recyclerView;

        public final void setLoading(boolean visible) {
            // The flag only decides whether the select-via-map prompt is shown or hidden.
            if (visible) {
                errorDisplayer.showSelectViaMapInErrorState();
            } else {
                errorDisplayer.hideSelectViaMapInErrorState();
            }
            // The error, loading, list and no-results layouts are hidden whatever the flag.
            serverErrorLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noSearchResultsLayout.setVisibility(View.GONE);
            noHistoryLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the no-results layout and the select-via-map prompt, and hides the list, loading,
         * history and both error layouts.
         */
        public final void showNoSearchResults() {
            errorDisplayer.showSelectViaMapInErrorState();
            serverErrorLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noHistoryLayout.setVisibility(View.GONE);
            noSearchResultsLayout.setVisibility(View.VISIBLE);

            // Pickup and destination each get their own not-found image; any other location type
            // keeps whatever image was set before.
            switch (locationType) {
                case PICKUP:
                    noResultsImage.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.poi_search_illustration_pickup_poi_not_found);
                    break;
                case DESTINATION:
                    noResultsImage.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.poi_search_illustration_destination_poi_not_found);
                    break;
            }
        }

        /**
         * Every argument must be non-null. The image view is stored as noResultsImage, and nothing
         * is shown or hidden until a method is called.
         */
        public EmptyStateDisplayer(SearchCard.LocationType locationType, ErrorDisplayer errorDisplayer, AsphaltShimmer loadingLayout, LinearLayout noHistoryLayout, LinearLayout noSearchResultsLayout, LinearLayout serverErrorLayout, LinearLayout networkErrorLayout, ImageView ivNoSearchResult, RecyclerView recyclerView) {
            Intrinsics.checkParameterIsNotNull(locationType, "locationType");
            Intrinsics.checkParameterIsNotNull(errorDisplayer, "errorDisplayer");
            Intrinsics.checkParameterIsNotNull(loadingLayout, "loadingLayout");
            Intrinsics.checkParameterIsNotNull(noHistoryLayout, "noHistoryLayout");
            Intrinsics.checkParameterIsNotNull(noSearchResultsLayout, "noSearchResultsLayout");
            Intrinsics.checkParameterIsNotNull(serverErrorLayout, "serverErrorLayout");
            Intrinsics.checkParameterIsNotNull(networkErrorLayout, "networkErrorLayout");
            Intrinsics.checkParameterIsNotNull(ivNoSearchResult, "ivNoSearchResult");
            Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
            this.locationType = locationType;
            this.errorDisplayer = errorDisplayer;
            this.loadingLayout = loadingLayout;
            this.noHistoryLayout = noHistoryLayout;
            this.noSearchResultsLayout = noSearchResultsLayout;
            this.serverErrorLayout = serverErrorLayout;
            this.networkErrorLayout = networkErrorLayout;
            noResultsImage = ivNoSearchResult;
            this.recyclerView = recyclerView;
        }
    }
}
