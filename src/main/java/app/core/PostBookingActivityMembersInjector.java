/*
 * Dagger members injector that fills the router field of a PostBookingActivity from the FoodRouter
 * provider it was created with.
 */
package app.core;

import com.obvaria.food.ui.postbooking.PostBookingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostBookingActivityMembersInjector implements MembersInjector<PostBookingActivity> {
    /**
     * True when assertions are off for this class, so the null-provider check in the constructor
     * runs only when assertions are enabled.
     */
    private static boolean assertionsDisabled = (PostBookingActivityMembersInjector.class.desiredAssertionStatus() ^ true);
    private final Provider<FoodRouter> routerProvider;

    public static MembersInjector<PostBookingActivity> create(Provider<FoodRouter> provider) {
        return new PostBookingActivityMembersInjector(provider);
    }

    public final void injectMembers(PostBookingActivity postBookingActivity) {
        if (postBookingActivity != null) {
            // The provider is asked on every injection, so each activity gets whatever instance it
            // returns at that time.
            postBookingActivity.router = this.routerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private PostBookingActivityMembersInjector(Provider<FoodRouter> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.routerProvider = provider;
    }
}
