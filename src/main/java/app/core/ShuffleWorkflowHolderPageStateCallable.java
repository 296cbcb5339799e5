/*
 * Deferred builder that turns one list state into the page state shown. Every result carries the
 * page title and the value of the holder's feature flag 13. Empty lists become restaurant-style or
 * dish-style empty pages depending on the display type in the request parameters.
 */
package app.core;

import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams;

import java.util.concurrent.Callable;

final class ShuffleWorkflowHolderPageStateCallable implements Callable<PageState> {
    private ShuffleWorkflowHolderPageStateMapper outer;
    private ListState state;
    private String pageTitle;

    @Override
    public final PageState call() {
        ListState listState = this.state;
        if (listState instanceof ListState.EmptyListState) {
            // Only the RESTAURANT_LIST display type gives the restaurant empty state; any other
            // display type gives the dish empty state.
            return this.outer.params.displayParams.getDisplayType() == ShuffleDisplayParams.DisplayType.RESTAURANT_LIST ? new PageState.EmptyState.EmptyRestaurantState(this.pageTitle, this.outer.holder.featureConfig.isFeatureEnabled13()) : new PageState.EmptyState.EmptyDishState(this.pageTitle, this.outer.holder.featureConfig.isFeatureEnabled13());
        }
        if (listState instanceof ListState.ResultListState) {
            // A result list passes its cards through unchanged.
            return new PageState.ResultState(this.pageTitle, this.outer.holder.featureConfig.isFeatureEnabled13(), ((ListState.ResultListState) this.state).cards);
        }
        // Any list state that is neither empty nor a result yields DoNothingState, which keeps the
        // title and flag.
        return new PageState.DoNothingState(this.pageTitle, this.outer.holder.featureConfig.isFeatureEnabled13());
    }

    ShuffleWorkflowHolderPageStateCallable(ShuffleWorkflowHolderPageStateMapper outer, ListState state, String str) {
        this.outer = outer;
        this.state = state;
        this.pageTitle = str;
    }
}
