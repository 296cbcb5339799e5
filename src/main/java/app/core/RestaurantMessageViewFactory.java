/*
 * Supplies the restaurant message presenter to Dagger. Each get passes a ConversationSubscriptions
 * from the provider to RestaurantSharingModule.providePresenter, and throws NullPointerException
 * if the module returns null. Construction goes through create, which applies AssertionError null
 * checks when assertions are enabled.
 */
package app.core;

import com.obvaria.food.ui.conversations.RestaurantMessageViewContract;
import com.obvaria.food.ui.conversations.RestaurantSharingModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantMessageViewFactory implements Factory<RestaurantMessageViewContract.RestaurantMessagePresenter> {

    private static boolean assertionsDisabled = (!RestaurantMessageViewFactory.class.desiredAssertionStatus());
    private final RestaurantSharingModule module;
    private final Provider<ConversationSubscriptions> provider;

    private RestaurantMessageViewFactory(RestaurantSharingModule restaurantSharingModule, Provider<ConversationSubscriptions> provider) {
        // Null checks apply only with assertions on; with them off, a null module would fail only
        // later, in get.
        if (assertionsDisabled || restaurantSharingModule != null) {
            this.module = restaurantSharingModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public RestaurantMessageViewContract.RestaurantMessagePresenter get() {
        // Nothing is cached here, so each get yields whatever the module returns for a fresh
        // provider value.
        RestaurantMessageViewContract.RestaurantMessagePresenter presenter = module.providePresenter(provider.get());
        if (presenter != null) {
            return presenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }


    public static Factory<RestaurantMessageViewContract.RestaurantMessagePresenter> create(RestaurantSharingModule restaurantSharingModule, Provider<ConversationSubscriptions> provider) {
        return new RestaurantMessageViewFactory(restaurantSharingModule, provider);
    }
}
