/*
 * Produces a SharedPreferencesMigration from two KeyValueStore providers through the module's
 * provideSharedPreferencesMigration.
 */
package app.core;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerProviderFactory implements Factory {
    private final Provider<KeyValueStore> cacheProvider;
    private final Provider<KeyValueStore> datasourceProvider;
    private final GoFinanceSdkModule module;

    @Override
    public final Object get() {
        // Both stores have the same type, so only the field names keep them apart. The
        // datasourceProvider store goes first and the cacheProvider store second, and swapping
        // them would still compile.
        SharedPreferencesMigration provideSharedPreferencesMigration =
                this.module.provideSharedPreferencesMigration(this.datasourceProvider.get(), this.cacheProvider.get());
        if (provideSharedPreferencesMigration != null) {
            return provideSharedPreferencesMigration;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The first store provider becomes datasourceProvider and the second becomes cacheProvider.
     * PayLaterComponent passes the providePayLaterPreferences store first and the
     * providePayLaterOldPreferences store second.
     */
    private ManagerProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<KeyValueStore> provider, Provider<KeyValueStore> provider2) {
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.datasourceProvider = provider;
        assert provider2 != null;
        this.cacheProvider = provider2;
    }

    public static Factory<SharedPreferencesMigration> create(GoFinanceSdkModule goFinanceSdkModule, Provider<KeyValueStore> provider, Provider<KeyValueStore> provider2) {
        return new ManagerProviderFactory(goFinanceSdkModule, provider, provider2);
    }
}
