/*
 * Dagger factory that builds a PriceFormatter2 by passing a context and a remote config service to
 * the ride module's provideSessionManager method. The constructor is private, so create is the
 * only way to build one. Each get call asks both providers and the module again, so this class
 * caches nothing.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.app.ride.deps.RideRewriteModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideRewriteProvider implements Factory {
    /**
     * True when assertions are off, which skips the constructor's null checks.
     */
    private static boolean assertionsDisabled = !RideRewriteProvider.class.desiredAssertionStatus();
    private final Provider<Context> contextProvider;
    private final RideRewriteModule module;
    private final Provider<RemoteConfigService> rewriteRulesProvider;

    @Override
    public Object get() {
        PriceFormatter2 priceFormatter = this.module.provideSessionManager(this.contextProvider.get(), this.rewriteRulesProvider.get());
        // A null result from the module is turned into a NullPointerException, so callers of get
        // never receive null.
        if (priceFormatter != null) {
            return priceFormatter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private RideRewriteProvider(RideRewriteModule module,
                                Provider<Context> contextProvider,
                                Provider<RemoteConfigService> rewriteRulesProvider) {
        // With assertions disabled, a null argument is stored and fails only later, inside get.
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (assertionsDisabled || rewriteRulesProvider != null) {
            this.rewriteRulesProvider = rewriteRulesProvider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<PriceFormatter2> create(RideRewriteModule module,
                                                  Provider<Context> contextProvider,
                                                  Provider<RemoteConfigService> rewriteRulesProvider) {
        return new RideRewriteProvider(module, contextProvider, rewriteRulesProvider);
    }
}
