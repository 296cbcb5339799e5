/*
 * Factory that builds a new SearchDishesPresenter on every get(). It constructs the presenter with
 * the RestaurantStateManager taken from dbProvider and then field-injects it through
 * membersInjector. Instances come only from the static create method.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbBoundEFactory implements Factory {
    /**
     * True when the class runs without assertions; the constructor then accepts null arguments
     * instead of raising AssertionError.
     */
    private static boolean assertionsDisabled = !DbBoundEFactory.class.desiredAssertionStatus();
    private final MembersInjector<SearchDishesPresenter> membersInjector;
    private final Provider<RestaurantStateManager> dbProvider;

    @Override
    public final Object get() {
        MembersInjector<SearchDishesPresenter> membersInjector = this.membersInjector;
        SearchDishesPresenter obj = new SearchDishesPresenter(this.dbProvider.get());
        // Field injection runs on the fully constructed presenter before it is returned.
        membersInjector.injectMembers(obj);
        return obj;
    }

    private DbBoundEFactory(MembersInjector<SearchDishesPresenter> membersInjector, Provider<RestaurantStateManager> dbProvider) {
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

    public static Factory<SearchDishesPresenter> create(MembersInjector<SearchDishesPresenter> membersInjector, Provider<RestaurantStateManager> dbProvider) {
        return new DbBoundEFactory(membersInjector, dbProvider);
    }
}
