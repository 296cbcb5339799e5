/*
 * Dagger members injector for RestaurantProfilePage that sets three fields on each injectMembers
 * call: presenter, router and feature config, in that order, each from its own provider. The
 * constructor takes the providers in the same order and is reached only through create, so callers
 * must keep that argument order.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfilePage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantProfilePageMembersInjector implements MembersInjector {
    private static boolean assertionsDisabled = (!RestaurantProfilePageMembersInjector.class.desiredAssertionStatus());
    private final Provider<FeatureConfig> featureConfigProvider;
    private final Provider<RestaurantProfileContract.Presenter> presenterProvider;
    private final Provider<FoodRouter> routerProvider;

    @Override
    public final void injectMembers(Object obj) {
        RestaurantProfilePage restaurantProfilePage = (RestaurantProfilePage) obj;
        // A null target raises NullPointerException; an argument of any other type fails earlier,
        // at the cast, with ClassCastException.
        if (restaurantProfilePage != null) {
            // Every call pulls fresh values from all three providers, so injecting the same page
            // again replaces all three fields.
            restaurantProfilePage.presenter = this.presenterProvider.get();
            restaurantProfilePage.router = this.routerProvider.get();
            restaurantProfilePage.featureConfig = this.featureConfigProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private RestaurantProfilePageMembersInjector(Provider<RestaurantProfileContract.Presenter> provider, Provider<FoodRouter> provider2, Provider<FeatureConfig> provider3) {
        // With assertions enabled, the three providers are checked in order and the first null one
        // raises AssertionError; with assertions off, nulls are stored and only fail when
        // injectMembers uses them.
        if (assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.routerProvider = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.featureConfigProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<RestaurantProfilePage> create(Provider<RestaurantProfileContract.Presenter> provider, Provider<FoodRouter> provider2, Provider<FeatureConfig> provider3) {
        return new RestaurantProfilePageMembersInjector(provider, provider2, provider3);
    }
}
