/*
 * Factory whose get() constructs a fresh RestaurantProfilePresenter2 from the
 * RestaurantStateManager supplied by dbProvider and then runs membersInjector on it before
 * returning it. The factory itself is obtained through create.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbBoundHFactory implements Factory {
    /**
     * When assertions are disabled for this class, this is true and null providers pass the
     * constructor unchecked.
     */
    private static boolean assertionsDisabled = !DbBoundHFactory.class.desiredAssertionStatus();
    private final MembersInjector<RestaurantProfilePresenter2> membersInjector;
    private final Provider<RestaurantStateManager> dbProvider;

    @Override
    public final Object get() {
        MembersInjector<RestaurantProfilePresenter2> membersInjector = this.membersInjector;
        RestaurantProfilePresenter2 obj = new RestaurantProfilePresenter2(this.dbProvider.get());
        membersInjector.injectMembers(obj);
        return obj;
    }

    private DbBoundHFactory(MembersInjector<RestaurantProfilePresenter2> membersInjector, Provider<RestaurantStateManager> dbProvider) {
        // Assertions on: a null injector fails first, then a null dbProvider, each with
        // AssertionError.
        if (assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if (assertionsDisabled || dbProvider != null) {
                this.dbProvider = dbProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<RestaurantProfilePresenter2> create(MembersInjector<RestaurantProfilePresenter2> membersInjector, Provider<RestaurantStateManager> dbProvider) {
        return new DbBoundHFactory(membersInjector, dbProvider);
    }
}
