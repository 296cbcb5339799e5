/*
 * A factory that builds a new SegmentationHandler on every get() call, drawing one value from each
 * of its three providers each time.
 */
package app.core;

import com.obvaria.configs.internal.segmentation.SegmentationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentationViewModelFactory implements Factory<SegmentationHandler> {

    /**
     * When assertions are enabled for this class, the constructor throws AssertionError for a null
     * provider; with them off, nulls are accepted and only fail later in get().
     */
    private static boolean $assertionsDisabled = !SegmentationViewModelFactory.class.desiredAssertionStatus();

    private final Provider<CoreAuthService> configProvider;

    private final Provider<SegmentationConfigs> repositoryProvider;

    private final Provider<SegmentationService> segmentationServiceProvider;

    @Override
    public final SegmentationHandler get() {
        // Argument order is the service, then SegmentationConfigs, then CoreAuthService, the last
        // held in the field named configProvider.
        return new SegmentationHandler(this.segmentationServiceProvider.get(), this.repositoryProvider.get(), this.configProvider.get());
    }

    private SegmentationViewModelFactory(Provider<SegmentationService> provider, Provider<SegmentationConfigs> provider2, Provider<CoreAuthService> provider3) {
        if ($assertionsDisabled || provider != null) {
            this.segmentationServiceProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.repositoryProvider = provider2;
                if ($assertionsDisabled || provider3 != null) {
                    this.configProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * The only way to construct the factory, since the constructor is private.
     */
    public static Factory<SegmentationHandler> create(Provider<SegmentationService> provider, Provider<SegmentationConfigs> provider2, Provider<CoreAuthService> provider3) {
        return new SegmentationViewModelFactory(provider, provider2, provider3);
    }
}
