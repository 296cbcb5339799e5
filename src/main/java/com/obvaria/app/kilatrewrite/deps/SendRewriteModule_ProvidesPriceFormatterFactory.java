/*
 * Factory that builds a PriceFormatter on demand through SendRewriteModule. It stores the module
 * and two providers. Each get() pulls a current value from both providers, passes them to
 * providesPriceFormatter, and rejects a null result. The static create is the intended way to
 * build it.
 */
package com.obvaria.app.kilatrewrite.deps;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.app.kilatrewrite.utils.PriceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.LocalizedStringProvider;

public final class SendRewriteModule_ProvidesPriceFormatterFactory implements Factory<PriceFormatter> {
    private final SendRewriteModule module;
    /**
     * Despite the field name, this supplies the LocalizedStringProvider that becomes the module's
     * stringProvider argument.
     */
    private final Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;
    private final Provider<ConfigServiceData> configServiceDataProvider;

    public SendRewriteModule_ProvidesPriceFormatterFactory(SendRewriteModule module, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<ConfigServiceData> configServiceDataProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later in get().
        assert module != null;
        this.module = module;
        assert firebaseRemoteConfigServiceProvider != null;
        this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
        assert configServiceDataProvider != null;
        this.configServiceDataProvider = configServiceDataProvider;
    }

    @Override
    public final PriceFormatter get() {
        // Arguments are passed in the module method's order (string provider, then config data);
        // the module then reorders them for PriceFormatter's constructor.
        PriceFormatter provided = module.providesPriceFormatter(firebaseRemoteConfigServiceProvider.get(), configServiceDataProvider.get());
        // Enforces the non-null contract of the provides method, so a null return fails here
        // instead of reaching the code that injects it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<PriceFormatter> create(SendRewriteModule module, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<ConfigServiceData> configServiceDataProvider) {
        return new SendRewriteModule_ProvidesPriceFormatterFactory(module, firebaseRemoteConfigServiceProvider, configServiceDataProvider);
    }
}
