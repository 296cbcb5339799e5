/*
 * Dagger factory that builds a fresh ShuffleCardMapper around the CartService provider's current
 * value on every get, caching nothing.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidingFactory implements Factory {
    private static boolean $assertionsDisabled = (!ProvidingFactory.class.desiredAssertionStatus());
    private final Provider<CartService> provider;

    private ProvidingFactory(Provider<CartService> provider) {
        // The null check runs only with assertions enabled; otherwise a null provider fails on the
        // first get.
        if ($assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public final Object get() {
        return new ShuffleCardMapper(this.provider.get());
    }

    public static Factory<ShuffleCardMapper> create(Provider<CartService> provider) {
        return new ProvidingFactory(provider);
    }
}
