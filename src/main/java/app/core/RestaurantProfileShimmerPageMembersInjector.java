/*
 * Field injector for RestaurantProfileShimmerPage. injectMembers sets the page's presenter field
 * from presenterProvider and asks the provider again on every call. Instances are built only
 * through create.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantProfileShimmerPageMembersInjector implements MembersInjector {
    /**
     * True when assertions are disabled; a null presenterProvider is then accepted by the
     * constructor.
     */
    private static boolean assertionsDisabled = !RestaurantProfileShimmerPageMembersInjector.class.desiredAssertionStatus();
    private final Provider<RestaurantProfileShimmerContract.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        RestaurantProfileShimmerPage presentation = (RestaurantProfileShimmerPage) instance;
        // Casting null does not fail, so this check is what rejects a null page. An object of
        // another type fails earlier, at the cast, with ClassCastException.
        if (presentation == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        presentation.presenter = this.presenterProvider.get();
    }

    private RestaurantProfileShimmerPageMembersInjector(Provider<RestaurantProfileShimmerContract.Presenter> presenterProvider) {
        if (assertionsDisabled || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<RestaurantProfileShimmerPage> create(Provider<RestaurantProfileShimmerContract.Presenter> presenterProvider) {
        return new RestaurantProfileShimmerPageMembersInjector(presenterProvider);
    }
}
