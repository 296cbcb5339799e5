/*
 * Dagger members injector that sets a ShufflePage's presenter and router fields from two
 * providers. Instances are made only through create. When assertions are enabled, create checks
 * both providers for null. Each injectMembers call reads both providers again.
 */
package app.core;

import com.obvaria.food.ui.shuffle.ShufflePage;
import com.obvaria.food.ui.shuffle.ShufflePageContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShufflePageMembersInjector implements MembersInjector {
    /**
     * True when assertions are off for this class; in that case the constructor's null checks are
     * skipped.
     */
    private static boolean $assertionsDisabled = (!ShufflePageMembersInjector.class.desiredAssertionStatus());
    private final Provider<ShufflePageContract.Presenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    private ShufflePageMembersInjector(Provider<ShufflePageContract.Presenter> presenterProvider, Provider<FoodRouter> routerProvider) {
        // With assertions on, a null provider throws AssertionError. With them off, null is
        // stored, and injectMembers then throws NullPointerException when it calls get.
        if ($assertionsDisabled || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
            if ($assertionsDisabled || routerProvider != null) {
                this.routerProvider = routerProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public final void injectMembers(Object instance) {
        ShufflePage shufflePage = (ShufflePage) instance;
        // A null target is rejected before either provider is asked for a value.
        if (shufflePage == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are queried on every call, so whether pages share a presenter depends on
        // the provider's scoping, not on this class.
        shufflePage.presenter = this.presenterProvider.get();
        shufflePage.router = this.routerProvider.get();
    }

    public static MembersInjector<ShufflePage> create(Provider<ShufflePageContract.Presenter> presenterProvider, Provider<FoodRouter> routerProvider) {
        return new ShufflePageMembersInjector(presenterProvider, routerProvider);
    }
}
