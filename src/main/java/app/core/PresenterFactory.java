/*
 * Dagger factory that builds a new ManualOrderPresenter from the state-manager provider on every
 * get, with no members injection and no caching. The constructor, reached only through create,
 * rejects a null provider when assertions are enabled.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    private static boolean assertionsDisabled = (!PresenterFactory.class.desiredAssertionStatus());
    private final Provider<RestaurantStateManager> provider;

    @Override
    public final Object get() {
        return new ManualOrderPresenter(this.provider.get());
    }

    private PresenterFactory(Provider<RestaurantStateManager> provider) {
        if (assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<ManualOrderPresenter> create(Provider<RestaurantStateManager> provider) {
        return new PresenterFactory(provider);
    }
}
