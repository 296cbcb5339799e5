package app.core;

import kotlin.jvm.internal.Intrinsics;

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
}
