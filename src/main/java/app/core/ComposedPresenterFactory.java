/*
 * Dagger factory that builds a new RestaurantDetailsPresenter on every get call, passing values
 * from its two providers to the constructor and then running the members injector on the result.
 * Instances come only from create, because the constructor is private.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComposedPresenterFactory implements Factory {
    /**
     * True when assertions are off for this class, which makes the constructor skip its null
     * checks; with assertions on, a null argument raises AssertionError.
     */
    private static boolean assertionsDisabled = (!ComposedPresenterFactory.class.desiredAssertionStatus());
    private final MembersInjector<RestaurantDetailsPresenter> injector;
    private final Provider<RestaurantStateManager> provider;
    private final Provider<LocalConfig> provider1;

    @Override
    public final Object get() {
        MembersInjector<RestaurantDetailsPresenter> membersInjector = this.injector;
        // Both providers are asked on every call and nothing is cached here, so each get returns a
        // distinct presenter.
        RestaurantDetailsPresenter restaurantDetailsPresenter = new RestaurantDetailsPresenter(this.provider.get(), this.provider1.get());
        membersInjector.injectMembers(restaurantDetailsPresenter);
        return restaurantDetailsPresenter;
    }

    private ComposedPresenterFactory(MembersInjector<RestaurantDetailsPresenter> membersInjector, Provider<RestaurantStateManager> provider, Provider<LocalConfig> provider2) {
        // The three arguments are checked in order, and the first null one throws.
        if (assertionsDisabled || membersInjector != null) {
            this.injector = membersInjector;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                if (assertionsDisabled || provider2 != null) {
                    this.provider1 = provider2;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<RestaurantDetailsPresenter> create(MembersInjector<RestaurantDetailsPresenter> membersInjector, Provider<RestaurantStateManager> provider, Provider<LocalConfig> provider2) {
        return new ComposedPresenterFactory(membersInjector, provider, provider2);
    }
}
