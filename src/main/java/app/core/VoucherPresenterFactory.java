/*
 * Dagger factory that builds a new ShuffleWorkflowHolder on every get from four providers:
 * ShuffleLoader, BaseFilterViewModel, ShuffleStore and FeatureConfig.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherPresenterFactory implements Factory<ShuffleWorkflowHolder> {
    private static boolean assertionDisabled = !VoucherPresenterFactory.class.desiredAssertionStatus();
    /**
     * Match these fields by type, not by name: cacheProvider yields the view model and
     * presenterProvider yields the loader.
     */
    private final Provider<BaseFilterViewModel> cacheProvider;
    private final Provider<FeatureConfig> featureProvider;
    private final Provider<ShuffleLoader> presenterProvider;
    private final Provider<ShuffleStore> storeProvider;

    public final ShuffleWorkflowHolder get() {
        // The order is loader, view model, store, feature config, matching the holder's
        // constructor.
        return new ShuffleWorkflowHolder(this.presenterProvider.get(), this.cacheProvider.get(), this.storeProvider.get(), this.featureProvider.get());
    }

    private VoucherPresenterFactory(Provider<ShuffleLoader> provider, Provider<BaseFilterViewModel> provider2, Provider<ShuffleStore> provider3, Provider<FeatureConfig> provider4) {
        // The checks run only with assertions enabled; the first null provider throws
        // AssertionError.
        if (assertionDisabled || provider != null) {
            this.presenterProvider = provider;
            if (assertionDisabled || provider2 != null) {
                this.cacheProvider = provider2;
                if (assertionDisabled || provider3 != null) {
                    this.storeProvider = provider3;
                    if (assertionDisabled || provider4 != null) {
                        this.featureProvider = provider4;
                        return;
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<ShuffleWorkflowHolder> create(Provider<ShuffleLoader> provider, Provider<BaseFilterViewModel> provider2, Provider<ShuffleStore> provider3, Provider<FeatureConfig> provider4) {
        // The only way to build this factory, since the constructor is private.
        return new VoucherPresenterFactory(provider, provider2, provider3, provider4);
    }
}
