/*
 * Supplies a ConsentSheetEventTracker on each get() call by passing the EventTracker from its
 * provider to the module's provideAnalyticsTracker. The constructor is private, so create() is the
 * only way to get an instance.
 */
package app.core;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory {
    private final GoFinanceSdkModule module;
    private final Provider<EventTracker> provider;

    @Override
    public final Object get() {
        // Nothing is cached here, so every get() asks the module again. A single shared tracker
        // exists only because the caller wraps this factory in a caching provider.
        ConsentSheetEventTracker provideAnalyticsTracker = this.module.provideAnalyticsTracker(this.provider.get());
        if (provideAnalyticsTracker != null) {
            return provideAnalyticsTracker;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ConfigProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<EventTracker> provider) {
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<ConsentSheetEventTracker> create(GoFinanceSdkModule goFinanceSdkModule, Provider<EventTracker> provider) {
        return new ConfigProviderFactory(goFinanceSdkModule, provider);
    }
}
