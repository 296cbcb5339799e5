package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.filter.FilteringType;
import com.obvaria.food.ui.restaurants.RestaurantsParams;
import com.obvaria.food.ui.shuffle.ShuffleParams;

import rx.Observable;

/**
 * One instance per feature scope, bundling the loader, filter, store and config for shuffle pages.
 */
@FeatureScope
public final class ShuffleWorkflowHolder {
    public final BaseFilterViewModel filterWorkflow;
    /**
     * Package-private so the page-state callables can read the feature flag.
     */
    final FeatureConfig featureConfig;
    public final ShuffleLoader shuffleWorkflow;
    public final ShuffleStore store;

    @Inject
    public ShuffleWorkflowHolder(ShuffleLoader shuffleLoader, BaseFilterViewModel filterWorkflow, ShuffleStore shuffleListStore, FeatureConfig featureConfig) {
        Intrinsics.checkParameterIsNotNull(shuffleLoader, "shuffleWorkflow");
        Intrinsics.checkParameterIsNotNull(filterWorkflow, "filterWorkflow");
        Intrinsics.checkParameterIsNotNull(shuffleListStore, "store");
        Intrinsics.checkParameterIsNotNull(featureConfig, "featureConfig");
        this.shuffleWorkflow = shuffleLoader;
        this.filterWorkflow = filterWorkflow;
        this.store = shuffleListStore;
        this.featureConfig = featureConfig;
    }

    /**
     * Loads the restaurants list as a shuffle page (filtered as the restaurants list) and turns each
     * list state into the page state shown; every state carries the page title and the merchant
     * listing's search shortcut flag (flag 13).
     */
    public final Observable<PageState> loadShuffle(RestaurantsParams params) {
        ShuffleParams shuffleParams = new ShuffleParams(params.url, params.displayParams, params.discovery,
                params.location, params.eventSource, null, FilteringType.RESTAURANTS_LIST);
        return shuffleWorkflow.loadShuffle2(shuffleParams).flatMap(new ShuffleWorkflowHolderPageStateMapper(this, params));
    }
}
