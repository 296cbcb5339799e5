package app.core;

import android.content.Context;

import com.obvaria.app.ride.deps.RideRewriteModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the ride price formatter, built by RideRewriteModule from context and remote config.
 */
public final class PriceFormatterFactory implements Factory<PriceFormatter2> {
    private final RideRewriteModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RemoteConfigService> remoteConfigServiceProvider;

    private PriceFormatterFactory(RideRewriteModule module, Provider<Context> contextProvider, Provider<RemoteConfigService> remoteConfigServiceProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert remoteConfigServiceProvider != null;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    }

    @Override
    public final PriceFormatter2 get() {
        PriceFormatter2 priceFormatter = module.providePriceFormatter(contextProvider.get(), remoteConfigServiceProvider.get());
        if (priceFormatter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return priceFormatter;
    }

    public static Factory<PriceFormatter2> create(RideRewriteModule module, Provider<Context> contextProvider, Provider<RemoteConfigService> remoteConfigServiceProvider) {
        return new PriceFormatterFactory(module, contextProvider, remoteConfigServiceProvider);
    }
}
