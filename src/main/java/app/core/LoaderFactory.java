/*
 * Dagger factory that builds a new MiniCartPresenter on each get() from one CartService and one
 * LocalConfig taken from the providers given to create(); it caches nothing.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoaderFactory
        implements Factory<MiniCartPresenter> {


    @Override
    public MiniCartPresenter get() {
        return new MiniCartPresenter(loaderProvider.get(), requestProvider.get());
    }

    private final Provider<CartService> loaderProvider;
    private final Provider<LocalConfig> requestProvider;


    private LoaderFactory(Provider<CartService> provider, Provider<LocalConfig> provider1) {
        // Null providers are rejected only when assertions are enabled for this class; with
        // assertions off a null is stored and get() throws NullPointerException when it calls it.
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        loaderProvider = provider;
        if (!$assertionsDisabled && provider1 == null) {
            throw new AssertionError();
        } else {
            requestProvider = provider1;
            return;
        }
    }

    public static Factory<MiniCartPresenter> create(Provider<CartService> provider, Provider<LocalConfig> provider1) {
        return new LoaderFactory(provider, provider1);
    }

    /**
     * Computed once when the class loads, from the assertion setting the class loader gives this
     * class.
     */
    private static boolean $assertionsDisabled = !LoaderFactory.class.desiredAssertionStatus();
}
