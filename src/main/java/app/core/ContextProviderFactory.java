/*
 * Builds the KeyValueStore that the module's providePayLaterPreferences makes from an Android
 * Context. The Context is fetched from its provider on every get() call.
 */
package app.core;

import android.content.Context;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final GoFinanceSdkModule module;

    @Override
    public final Object get() {
        KeyValueStore providePayLaterPreferences = this.module.providePayLaterPreferences(this.contextProvider.get());
        if (providePayLaterPreferences != null) {
            return providePayLaterPreferences;
        }
        // A null store from the module becomes a NullPointerException here rather than being
        // handed to the caller.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ContextProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<Context> provider) {
        // These asserts run only when the JVM has assertions enabled. Without them a null argument
        // is stored and fails later, inside get().
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.contextProvider = provider;
    }

    public static Factory<KeyValueStore> create(GoFinanceSdkModule goFinanceSdkModule, Provider<Context> provider) {
        return new ContextProviderFactory(goFinanceSdkModule, provider);
    }
}
