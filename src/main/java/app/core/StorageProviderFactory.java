/*
 * Supplies the KeyValueStore from the module's providePayLaterOldPreferences, resolving the
 * Context each time get() is called.
 */
package app.core;

import android.content.Context;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageProviderFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final GoFinanceSdkModule module;

    @Override
    public final Object get() {
        // Same shape as ContextProviderFactory but calls a different module method. In
        // PayLaterComponent this store reaches only the migration, as its second argument.
        KeyValueStore providePayLaterOldPreferences = this.module.providePayLaterOldPreferences(this.contextProvider.get());
        if (providePayLaterOldPreferences != null) {
            return providePayLaterOldPreferences;
        }
        // A null result surfaces as a NullPointerException with the non-nullable message.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private StorageProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<Context> provider) {
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.contextProvider = provider;
    }

    public static Factory<KeyValueStore> create(GoFinanceSdkModule goFinanceSdkModule, Provider<Context> provider) {
        return new StorageProviderFactory(goFinanceSdkModule, provider);
    }
}
