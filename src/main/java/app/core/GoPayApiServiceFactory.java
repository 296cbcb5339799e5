/*
 * Supplies the GoPayNetworkService that the network module creates from a Retrofit instance, the
 * type RetrofitFactory produces. Each get reads the Retrofit provider and calls the module again;
 * nothing is cached in this class.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayNetworkModule;
import com.obvaria.gopay.network.GoPayNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoPayApiServiceFactory implements Factory<GoPayNetworkService> {
    /**
     * The constructor's null checks depend on this flag and run only with assertions enabled for
     * this class.
     */
    private static boolean assertionsDisabled = !GoPayApiServiceFactory.class.desiredAssertionStatus();
    private final GoPayNetworkModule networkModule;
    private final Provider<Retrofit> retrofitProvider;

    private GoPayApiServiceFactory(GoPayNetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (retrofitProvider == null) {
                throw new AssertionError();
            }
        }
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GoPayNetworkService get() {
        GoPayNetworkService service = this.networkModule.createGoPayNetworkService(this.retrofitProvider.get());
        // The module must not return null; if it does, get throws NullPointerException instead of
        // handing null on.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<GoPayNetworkService> create(GoPayNetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
        return new GoPayApiServiceFactory(networkModule, retrofitProvider);
    }
}
