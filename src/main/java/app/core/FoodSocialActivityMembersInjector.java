/*
 * Fills the dependency fields of a FoodSocialActivity from Dagger providers. The static create
 * factory stores seven providers through the private constructor, and injectMembers later pulls
 * from them. Feature and local config are handed as providers to BaseActivityMembersInjector. The
 * other five are resolved here with get() and assigned straight to the activity's fields. Each
 * injection asks every provider again, so whether instances are shared depends on the providers
 * passed in.
 */
package app.core;

import com.obvaria.food.social.FoodSocialActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodSocialActivityMembersInjector implements MembersInjector {
    /**
     * Providers are kept rather than values, so nothing is resolved until injectMembers runs.
     */
    private final Provider<FeatureConfig> featureConfigProvider;
    private final Provider<LocalConfig> localConfigProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<CartService> cartServiceProvider;
    private final Provider<FoodRouter> foodRouterProvider;
    private final Provider<PersistStore> persistStoreProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;

    @Override
    public final void injectMembers(final Object instance) {
        // The cast comes before the null check: a null instance casts without error and then hits
        // the explicit NullPointerException, while an object of another type fails here with
        // ClassCastException.
        final FoodSocialActivity foodSocialActivity = (FoodSocialActivity)instance;
        if (foodSocialActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first two dependencies pass the provider itself to the base-activity injector, so
        // the base class's own injection logic handles them.
        BaseActivityMembersInjector.injectFeatureConfig(foodSocialActivity, this.featureConfigProvider);
        BaseActivityMembersInjector.injectLocalConfig(foodSocialActivity, this.localConfigProvider);
        // Each get() runs once per injection, in field order; a provider that throws leaves the
        // earlier fields already set.
        foodSocialActivity.userService = this.userServiceProvider.get();
        foodSocialActivity.cartService = this.cartServiceProvider.get();
        foodSocialActivity.foodRouter = this.foodRouterProvider.get();
        foodSocialActivity.persistStore = this.persistStoreProvider.get();
        foodSocialActivity.analyticsService = this.analyticsServiceProvider.get();
    }

    private FoodSocialActivityMembersInjector(final Provider<FeatureConfig> featureConfigProvider, final Provider<LocalConfig> localConfigProvider, final Provider<LanguageResolver> userServiceProvider, final Provider<CartService> cartServiceProvider, final Provider<FoodRouter> foodRouterProvider, final Provider<PersistStore> persistStoreProvider, final Provider<AnalyticsService> analyticsServiceProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails later at injectMembers.
        assert featureConfigProvider != null;
        this.featureConfigProvider = featureConfigProvider;
        assert localConfigProvider != null;
        this.localConfigProvider = localConfigProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert cartServiceProvider != null;
        this.cartServiceProvider = cartServiceProvider;
        assert foodRouterProvider != null;
        this.foodRouterProvider = foodRouterProvider;
        assert persistStoreProvider != null;
        this.persistStoreProvider = persistStoreProvider;
        assert analyticsServiceProvider != null;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    /**
     * Returns the typed MembersInjector<FoodSocialActivity> view of this raw-typed class; this is
     * the only way to build one, since the constructor is private.
     */
    public static MembersInjector<FoodSocialActivity> create(final Provider<FeatureConfig> featureConfigProvider, final Provider<LocalConfig> localConfigProvider, final Provider<LanguageResolver> userServiceProvider, final Provider<CartService> cartServiceProvider, final Provider<FoodRouter> foodRouterProvider, final Provider<PersistStore> persistStoreProvider, final Provider<AnalyticsService> analyticsServiceProvider) {
        return new FoodSocialActivityMembersInjector(featureConfigProvider, localConfigProvider, userServiceProvider, cartServiceProvider, foodRouterProvider, persistStoreProvider, analyticsServiceProvider);
    }

}
