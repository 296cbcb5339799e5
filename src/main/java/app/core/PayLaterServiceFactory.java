/*
 * Builds a PayLaterWebService by passing a NetworkClient from its provider into
 * GoFinanceSdkModule. A null module or provider fails only when assertions are on. A null result
 * from the module always throws.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;
import com.obvaria.gofinance.sdk.webservices.PayLaterWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayLaterServiceFactory implements Factory<PayLaterWebService> {
    private static boolean $assertionsDisabled = (PayLaterServiceFactory.class.desiredAssertionStatus() ^ true);
    private final Provider<NetworkClient> dependencyProvider;
    private final GoFinanceSdkModule module;

    private PayLaterServiceFactory(GoFinanceSdkModule module, Provider<NetworkClient> dependencyProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && dependencyProvider == null) {
            throw new AssertionError();
        }
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final PayLaterWebService get() {
        // Each get() asks the provider for a client and the module for a service, so nothing is
        // cached here.
        PayLaterWebService local = this.module.providePayLaterWebService(this.dependencyProvider.get());
        if (local != null) {
            return local;
        }
        // The module method is treated as never returning null, so a null result fails here
        // instead of reaching consumers.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayLaterWebService> create(GoFinanceSdkModule module, Provider<NetworkClient> dependencyProvider) {
        return new PayLaterServiceFactory(module, dependencyProvider);
    }
}
