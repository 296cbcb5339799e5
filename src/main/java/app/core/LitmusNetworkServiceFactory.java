/*
 * Dagger factory that builds a LitmusNetworkService on each get() by handing the NetworkClient
 * from its provider to LitmusServiceModule.provideLitmusService, and rejects a null result.
 */
package app.core;

import com.obvaria.configs.internal.litmus.service.LitmusNetworkService;
import com.obvaria.configs.internal.litmus.service.LitmusServiceModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LitmusNetworkServiceFactory implements Factory<LitmusNetworkService> {

    private final Provider<NetworkClient> provider;

    /**
     * Private, so instances come only from create.
     */
    private LitmusNetworkServiceFactory(Provider<NetworkClient> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public LitmusNetworkService get() {
        LitmusNetworkService service = LitmusServiceModule.provideLitmusService(provider.get());
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<LitmusNetworkService> create(Provider<NetworkClient> provider) {
        return new LitmusNetworkServiceFactory(provider);
    }
}
