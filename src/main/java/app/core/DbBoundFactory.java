/*
 * Factory that creates a separate RestaurantProfilePresenter for each get() call. It passes the
 * presenter the RestaurantStateManager from dbProvider and then lets membersInjector fill its
 * injectable fields. Only create builds the factory.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbBoundFactory implements Factory {
    /**
     * Holds the negation of desiredAssertionStatus; when it is true, the null checks in the
     * constructor are bypassed.
     */
    private static boolean assertionsDisabled = !DbBoundFactory.class.desiredAssertionStatus();
    private final MembersInjector<RestaurantProfilePresenter> membersInjector;
    private final Provider<RestaurantStateManager> dbProvider;

    @Override
    public final Object get() {
        MembersInjector<RestaurantProfilePresenter> membersInjector = this.membersInjector;
        RestaurantProfilePresenter obj = new RestaurantProfilePresenter(this.dbProvider.get());
        membersInjector.injectMembers(obj);
        return obj;
    }

    private DbBoundFactory(MembersInjector<RestaurantProfilePresenter> membersInjector, Provider<RestaurantStateManager> dbProvider) {
        // With assertions enabled, a null membersInjector or dbProvider ends in AssertionError,
        // with the injector checked first.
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

    public static Factory<RestaurantProfilePresenter> create(MembersInjector<RestaurantProfilePresenter> membersInjector, Provider<RestaurantStateManager> dbProvider) {
        return new DbBoundFactory(membersInjector, dbProvider);
    }
}
