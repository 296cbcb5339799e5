/*
 * Dagger factory that assembles an OrderStepMapper.NetworkComponent from five injected providers.
 * The constructor is private, so instances come only from create. Each get call asks every
 * provider for a value and builds a new component, so any reuse depends on the providers. Null
 * providers are rejected only while Java assertions are enabled for this class.
 */
package app.core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoaderFactory2 implements dagger.internal.Factory {
    private final Provider<NetworkConfig> configProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<DownloaderFactory> clientFactoryProvider;
    private final Provider<Gate> cacheProvider;
    private final Provider<OrderStepMapper.SessionHeaderProvider> optionsProvider;

    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so the providers are queried as config,
        // application, client factory, cache, options.
        return new OrderStepMapper.NetworkComponent(this.configProvider.get(), this.applicationProvider.get(), this.clientFactoryProvider.get(), this.cacheProvider.get(), this.optionsProvider.get());
    }

    private LoaderFactory2(Provider<NetworkConfig> configuration, Provider<Application> applicationC, Provider<DownloaderFactory> clientFactory, Provider<Gate> cache, Provider<OrderStepMapper.SessionHeaderProvider> option) {
        super();
        // With assertions disabled every check passes and null providers are stored as given; with
        // them enabled, the first null in parameter order throws AssertionError.
        if (ASSERTIONS_DISABLED || configuration != null) {
            this.configProvider = configuration;
            if (ASSERTIONS_DISABLED || applicationC != null) {
                this.applicationProvider = applicationC;
                if (ASSERTIONS_DISABLED || clientFactory != null) {
                    this.clientFactoryProvider = clientFactory;
                    if (ASSERTIONS_DISABLED || cache != null) {
                        this.cacheProvider = cache;
                        if (ASSERTIONS_DISABLED || option != null) {
                            this.optionsProvider = option;
                        } else {
                            throw new AssertionError();
                        }
                    } else {
                        throw new AssertionError();
                    }
                } else {
                    throw new AssertionError();
                }
            } else {
                throw new AssertionError();
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * The raw-typed factory is returned as Factory<NetworkComponent>, which holds because get
     * builds only that type.
     */
    public static Factory<OrderStepMapper.NetworkComponent> create(Provider<NetworkConfig> configProvider , Provider<Application> applicationProvider , Provider<DownloaderFactory> clientFactoryProvider , Provider<Gate> cacheProvider , Provider<OrderStepMapper.SessionHeaderProvider> optionsProvider) {
        return new LoaderFactory2(configProvider, applicationProvider, clientFactoryProvider, cacheProvider, optionsProvider);
    }

    /**
     * Evaluated once, when the class is initialised.
     */
    private static boolean ASSERTIONS_DISABLED = !LoaderFactory2.class.desiredAssertionStatus();
}
