/*
 * Dagger factory for the restaurant message presenter. Each get takes a ConversationSubscriptions
 * value from the provider, passes it to the module's provideMessagePresenter and returns that
 * result. The module builds the presenter; this class only wires the dependency in and rejects a
 * null result.
 */
package app.core;

import com.obvaria.food.ui.conversations.RestaurantMessageViewContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantMessagePresenterFactory implements Factory {
    private static boolean assertionsDisabled = (!RestaurantMessagePresenterFactory.class.desiredAssertionStatus());
    private final RestaurantProfileModule module;
    private final Provider<ConversationSubscriptions> provider;

    @Override
    public final Object get() {
        // The provider is queried on every call, so whether the same subscriptions object is
        // reused depends on that provider.
        RestaurantMessageViewContract.RestaurantMessagePresenter provideRestaurantMessagePresenter = this.module.provideMessagePresenter(this.provider.get());
        // A null from the module becomes a NullPointerException.
        if (provideRestaurantMessagePresenter != null) {
            return provideRestaurantMessagePresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private RestaurantMessagePresenterFactory(RestaurantProfileModule restaurantProfileModule, Provider<ConversationSubscriptions> provider) {
        // With assertions enabled, a null module or provider raises AssertionError, checked in
        // that order.
        if (assertionsDisabled || restaurantProfileModule != null) {
            this.module = restaurantProfileModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<RestaurantMessageViewContract.RestaurantMessagePresenter> create(RestaurantProfileModule restaurantProfileModule, Provider<ConversationSubscriptions> provider) {
        return new RestaurantMessagePresenterFactory(restaurantProfileModule, provider);
    }
}
