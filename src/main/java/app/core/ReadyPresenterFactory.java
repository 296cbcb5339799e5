/*
 * Dagger factory that creates a ManualOrderPresenter2 from the state-manager provider on each get.
 * It runs the members injector on the new presenter before returning it, so field injection always
 * follows construction.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadyPresenterFactory implements Factory {
    private static boolean assertionsDisabled = (!ReadyPresenterFactory.class.desiredAssertionStatus());
    private final MembersInjector<ManualOrderPresenter2> injector;
    private final Provider<RestaurantStateManager> provider;

    @Override
    public final Object get() {
        MembersInjector<ManualOrderPresenter2> membersInjector = this.injector;
        // A new presenter is built on every call; nothing is cached.
        ManualOrderPresenter2 mvpPresenter = new ManualOrderPresenter2(this.provider.get());
        membersInjector.injectMembers(mvpPresenter);
        return mvpPresenter;
    }

    private ReadyPresenterFactory(MembersInjector<ManualOrderPresenter2> membersInjector, Provider<RestaurantStateManager> provider) {
        // With assertions enabled, a null injector or provider raises AssertionError, checked in
        // that order; with assertions off, nulls are stored as given and only fail when get uses
        // them.
        if (assertionsDisabled || membersInjector != null) {
            this.injector = membersInjector;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<ManualOrderPresenter2> create(MembersInjector<ManualOrderPresenter2> membersInjector, Provider<RestaurantStateManager> provider) {
        return new ReadyPresenterFactory(membersInjector, provider);
    }
}
