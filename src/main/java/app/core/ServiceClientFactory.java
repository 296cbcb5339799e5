/*
 * Supplies a GoPayRepository that the network module builds from a GoPayNetworkService and a
 * GoPayNavigation. Both inputs are taken from providers on every get, so the repository is built
 * from whatever those providers hand out at that moment; nothing is cached here.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayNetworkModule;
import com.obvaria.gopay.network.GoPayNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceClientFactory implements Factory<GoPayRepository> {
    /**
     * False when assertions are enabled for this class, which turns on the constructor's null
     * checks; they throw AssertionError and are otherwise skipped.
     */
    private static boolean assertionsDisabled = !ServiceClientFactory.class.desiredAssertionStatus();
    private final Provider<GoPayNavigation> clientProvider;
    private final GoPayNetworkModule networkModule;
    private final Provider<GoPayNetworkService> serviceProvider;

    /**
     * Takes the service provider before the navigation provider, an order create keeps when it
     * forwards them.
     */
    private ServiceClientFactory(GoPayNetworkModule networkModule, Provider<GoPayNetworkService> serviceProvider, Provider<GoPayNavigation> clientProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (serviceProvider == null) {
                throw new AssertionError();
            }
        }
        this.serviceProvider = serviceProvider;
        if (!assertionsDisabled) {
            if (clientProvider == null) {
                throw new AssertionError();
            }
        }
        this.clientProvider = clientProvider;
    }

    @Override
    public GoPayRepository get() {
        GoPayRepository repository = this.networkModule.createGoPayRepository(this.serviceProvider.get(), this.clientProvider.get());
        // A null repository is refused with NullPointerException.
        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return repository;
    }

    public static Factory<GoPayRepository> create(GoPayNetworkModule networkModule, Provider<GoPayNetworkService> serviceProvider, Provider<GoPayNavigation> clientProvider) {
        return new ServiceClientFactory(networkModule, serviceProvider, clientProvider);
    }
}
