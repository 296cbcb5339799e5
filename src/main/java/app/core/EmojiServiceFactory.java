/*
 * Factory that builds a CustomojiRepository on each get() by passing the Retrofit instance from
 * its provider to the module's provideCustomojiNetworkServices. create is the entry point, and the
 * constructor only stores the two dependencies.
 */
package app.core;

import dagger.Provides;

import com.obvaria.emoji.deps.CustomojiDaggerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EmojiServiceFactory implements Factory {
    /**
     * True when assertions are off, which disables the constructor's null checks.
     */
    private static /* synthetic */ boolean $assertionsDisabled = (!EmojiServiceFactory.class.desiredAssertionStatus());
    private final CustomojiDaggerModule module;
    private final Provider<Retrofit> retrofitProvider;

    private EmojiServiceFactory(CustomojiDaggerModule customojiDaggerModule, Provider<Retrofit> provider) {
        if (!$assertionsDisabled && customojiDaggerModule == null) {
            throw new AssertionError();
        } else if ($assertionsDisabled || provider != null) {
            this.module = customojiDaggerModule;
            this.retrofitProvider = provider;
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public final Object get() {
        // Retrofit is fetched again on every get(), and nothing here caches the result. Whether
        // each call yields a new repository depends on the module.
        CustomojiRepository provideCustomojiNetworkServices = this.module.provideCustomojiNetworkServices(this.retrofitProvider.get());
        if (provideCustomojiNetworkServices != null) {
            return provideCustomojiNetworkServices;
        }
        // A null result from the module throws rather than being handed to callers.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CustomojiRepository> create(CustomojiDaggerModule customojiDaggerModule, Provider<Retrofit> provider) {
        return new EmojiServiceFactory(customojiDaggerModule, provider);
    }
}
