/*
 * Dagger factory that builds a PinCrypto on every get() by passing a freshly provided client to
 * the module's provider method. Nothing is cached here, so whether instances are shared is decided
 * by whoever holds the factory. Instances are created only through create().
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides PinCrypto from the module, using the client from apiProvider.
 */
public final class GoPinNetworkFactory implements Factory {
    /**
     * True when JVM assertions are off. In that case the constructor accepts null arguments
     * without throwing.
     */
    private static boolean $assertionsDisabled = !GoPinNetworkFactory.class.desiredAssertionStatus();
    private final Provider<LitmusClient> apiProvider;
    private final GoPinNetworkModule module;

    @Override
    public final Object get() {
        // apiProvider is asked again on each call, so every PinCrypto receives whatever client
        // that provider returns at the time.
        PinCrypto provideGoPinCrypto = this.module.provideGoPinCrypto(this.apiProvider.get());
        if (provideGoPinCrypto != null) {
            return provideGoPinCrypto;
        }
        // Reached when the module returns null, which a non-Nullable Provides method is not
        // allowed to do.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private GoPinNetworkFactory(GoPinNetworkModule goPinNetworkModule, Provider<LitmusClient> provider) {
        if ($assertionsDisabled || goPinNetworkModule != null) {
            this.module = goPinNetworkModule;
            if ($assertionsDisabled || provider != null) {
                this.apiProvider = provider;
                return;
            } else {
                throw new AssertionError();
            }
        }
        throw new AssertionError();
    }

    public static Factory<PinCrypto> create(GoPinNetworkModule module, Provider<LitmusClient> apiProvider) {
        return new GoPinNetworkFactory(module, apiProvider);
    }
}
