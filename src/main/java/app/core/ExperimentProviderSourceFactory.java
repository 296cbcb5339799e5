package app.core;

import android.app.Application;

import com.obvaria.configs.internal.litmus.service.LitmusNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ExperimentProviderSource from the litmus service, the application and the app
 * configuration, each fetched anew on every get.
 */
public final class ExperimentProviderSourceFactory implements Factory<ExperimentProviderSource> {
    private final Provider<LitmusNetworkService> litmusServiceProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ConfigurationConfig> configurationConfigProvider;

    private ExperimentProviderSourceFactory(Provider<LitmusNetworkService> litmusServiceProvider,
            Provider<Application> applicationProvider, Provider<ConfigurationConfig> configurationConfigProvider) {
        this.litmusServiceProvider = litmusServiceProvider;
        this.applicationProvider = applicationProvider;
        this.configurationConfigProvider = configurationConfigProvider;
    }

    @Override
    public final ExperimentProviderSource get() {
        return new ExperimentProviderSource(this.litmusServiceProvider.get(), this.applicationProvider.get(),
                this.configurationConfigProvider.get());
    }

    public static Factory<ExperimentProviderSource> create(Provider<LitmusNetworkService> litmusServiceProvider,
            Provider<Application> applicationProvider, Provider<ConfigurationConfig> configurationConfigProvider) {
        return new ExperimentProviderSourceFactory(litmusServiceProvider, applicationProvider, configurationConfigProvider);
    }
}
