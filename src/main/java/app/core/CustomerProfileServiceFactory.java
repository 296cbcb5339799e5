/*
 * Adapts one module method to a Dagger Factory. Each get() pulls a NetworkClient from the injected
 * provider, passes it to BaseCompatModule.provideCustomerProfileService and returns the result,
 * refusing null. Instances come only from create(), since the constructor is private.
 */
package app.core;

import com.obvaria.app.network.CustomerProfileNetworkService;
import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerProfileServiceFactory implements Factory<CustomerProfileNetworkService> {
    /**
     * True when the class runs without assertions; the constructor then stores null arguments
     * instead of failing.
     */
    private static final boolean assertionsDisabled = (!CustomerProfileServiceFactory.class.desiredAssertionStatus());
    private final BaseCompatModule module;
    private final Provider<NetworkClient> provider;

    @Override // javax.inject.Provider, dagger.internal.Factory
    public final CustomerProfileNetworkService get() {
        // The factory keeps no result, so every get() asks both the provider and the module again.
        CustomerProfileNetworkService service = this.module.provideCustomerProfileService(this.provider.get());
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    private CustomerProfileServiceFactory(BaseCompatModule module, Provider<NetworkClient> provider) {
        // The module is checked before the provider, so with assertions on and both null, the
        // first AssertionError is for the module.
        if (assertionsDisabled || module != null) {
            this.module = module;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<CustomerProfileNetworkService> create(BaseCompatModule module, Provider<NetworkClient> provider) {
        return new CustomerProfileServiceFactory(module, provider);
    }
}
