package app.core;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PayLaterFeatureFlags, built by the module from the remote config and
 * segmentation delegates.
 */
public final class FeatureFlagsProviderFactory implements Factory<PayLaterFeatureFlags> {
    private final GoFinanceSdkModule module;
    private final Provider<RemoteConfigDelegate> remoteConfigDelegateProvider;
    private final Provider<SegmentationDelegate> segmentationDelegateProvider;

    private FeatureFlagsProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<RemoteConfigDelegate> provider, Provider<SegmentationDelegate> provider2) {
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.remoteConfigDelegateProvider = provider;
        assert provider2 != null;
        this.segmentationDelegateProvider = provider2;
    }

    @Override
    public final PayLaterFeatureFlags get() {
        PayLaterFeatureFlags local = this.module.providePayLaterRemoteConfigService(this.remoteConfigDelegateProvider.get(), this.segmentationDelegateProvider.get());
        if (local != null) {
            return local;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayLaterFeatureFlags> create(GoFinanceSdkModule goFinanceSdkModule, Provider<RemoteConfigDelegate> provider, Provider<SegmentationDelegate> provider2) {
        return new FeatureFlagsProviderFactory(goFinanceSdkModule, provider, provider2);
    }
}
