/*
 * Dependency-injection helper that sets a DishListView's router field from a provider. It asks the
 * provider again on each injectMembers call, and it is created only through create.
 */
package app.core;

import com.obvaria.food.ui.components.dish.list.DishListView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DishListViewMembersInjector implements MembersInjector<DishListView> {
    private final Provider<FoodRouter> routerProvider;
    private static boolean assertionsDisabled = !DishListViewMembersInjector.class.desiredAssertionStatus();
    
    public final void injectMembers(DishListView instance) {
        // A null target fails with a NullPointerException before the provider is touched.
        if ((instance == null)) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.router = ((FoodRouter)this.routerProvider.get());
    }
    
    private DishListViewMembersInjector(Provider<FoodRouter> provider) {
        super();
        if ((!this.assertionsDisabled) && (provider == null)) {
            throw new AssertionError();
        }
        this.routerProvider = provider;
    }
    
    public static MembersInjector<DishListView> create(Provider<FoodRouter> provider) {
        return (MembersInjector<DishListView>)(MembersInjector)new DishListViewMembersInjector(provider);
    }
}
