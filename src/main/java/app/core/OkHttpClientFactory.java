/*
 * Dagger factory that takes an OkHttpClient from the injected provider and passes it through the
 * module's provideCustomojiOkHttpClient on each get call. A null result is rejected, as Dagger
 * requires for a non-nullable provides method. Instances come only from create.
 */
package app.core;

import com.obvaria.emoji.deps.CustomojiDaggerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory
        implements Factory {
    private static boolean assertionsDisabled = !OkHttpClientFactory.class.desiredAssertionStatus();
    private final CustomojiDaggerModule module;
    private final Provider<OkHttpClient> clientProvider;

    @Override
    public final Object get() {
        OkHttpClient client = module.provideCustomojiOkHttpClient(clientProvider.get());
        if (client == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return client;
    }

    private OkHttpClientFactory(CustomojiDaggerModule daggerModule, Provider<OkHttpClient> provider) {
        // Null arguments are caught only when assertions are enabled for this class; otherwise
        // they are stored as given.
        if ((!assertionsDisabled) && (daggerModule == null)) {
            throw new AssertionError();
        }
        module = daggerModule;
        if ((!assertionsDisabled) && (provider == null)) {
            throw new AssertionError();
        }
        clientProvider = provider;
    }

    public static Factory<OkHttpClient> create(CustomojiDaggerModule daggerModule, Provider<OkHttpClient> provider) {
        return new OkHttpClientFactory(daggerModule, provider);
    }
}
