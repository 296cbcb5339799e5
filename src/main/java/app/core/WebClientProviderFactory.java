/*
 * Creates a PayLaterRepository by giving the module's providePayLaterRepository a
 * PayLaterWebService and a KeyValueStore. Both are read from providers when get() runs.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;
import com.obvaria.gofinance.sdk.webservices.PayLaterWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebClientProviderFactory implements Factory {
    private final GoFinanceSdkModule module;
    /**
     * provider supplies the web service and providerProvider supplies the store. In
     * PayLaterComponent these are the cached service and the providePayLaterPreferences store.
     */
    private final Provider<PayLaterWebService> provider;
    private final Provider<KeyValueStore> providerProvider;

    @Override
    public final Object get() {
        // The web service is fetched before the store. Without a caching wrapper, each get() calls
        // the module again.
        PayLaterRepository providePayLaterRepository = this.module.providePayLaterRepository(this.provider.get(), this.providerProvider.get());
        if (providePayLaterRepository != null) {
            return providePayLaterRepository;
        }
        // A null repository from the module ends here as a NullPointerException.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private WebClientProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterWebService> provider, Provider<KeyValueStore> provider2) {
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.provider = provider;
        assert provider2 != null;
        this.providerProvider = provider2;
    }

    public static Factory<PayLaterRepository> create(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterWebService> provider, Provider<KeyValueStore> provider2) {
        return new WebClientProviderFactory(goFinanceSdkModule, provider, provider2);
    }
}
