/*
 * Supplies a BcaCardApi built by the network module from the GoPayBcaNetworkService its provider
 * returns. The constructor, reached only through create, checks both arguments for null only when
 * assertions are enabled, and get rejects a null result with a NullPointerException rather than
 * passing it on.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.bca.network.GoPayBcaNetworkService;
import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BcaClientFactory implements Factory<BcaCardApi> {
    private static boolean assertionsDisabled = !BcaClientFactory.class.desiredAssertionStatus();
    private final Provider<GoPayBcaNetworkService> bcaServiceProvider;
    private final GoPayNetworkModule networkModule;

    private BcaClientFactory(GoPayNetworkModule networkModule, Provider<GoPayBcaNetworkService> bcaServiceProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (bcaServiceProvider == null) {
                throw new AssertionError();
            }
        }
        this.bcaServiceProvider = bcaServiceProvider;
    }

    @Override
    public BcaCardApi get() {
        // Both the service and the API are obtained fresh per call here; the class keeps no
        // instance of its own.
        BcaCardApi api = this.networkModule.createBcaCardApi(this.bcaServiceProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    public static Factory<BcaCardApi> create(GoPayNetworkModule networkModule, Provider<GoPayBcaNetworkService> bcaServiceProvider) {
        return new BcaClientFactory(networkModule, bcaServiceProvider);
    }
}
