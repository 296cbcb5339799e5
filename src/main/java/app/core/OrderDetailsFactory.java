/*
 * Builds presenters for dependency injection in two steps: constructor injection from four
 * providers, then field injection through the members injector. The private constructor stores the
 * dependencies, asserting each is non-null when assertions are on. create is the only way to
 * obtain a factory.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FoodHomePresenterImpl from four providers, then injects its fields; each get() returns a
 * new presenter.
 */
public final class OrderDetailsFactory implements Factory {

    private final MembersInjector<FoodHomePresenterImpl> membersInjector;
    private final Provider<HomeCardsController> homeCardsControllerProvider;
    private final Provider<AnalyticsService> analyticsFacadeProvider;
    private final Provider<CartService> cartManagerProvider;
    private final Provider<FeatureConfig> featureFlagsProvider;
    /**
     * True when assertions are disabled for this class. In that case the constructor's null checks
     * are skipped and nulls are stored.
     */
    private static boolean assertionsDisabled = !OrderDetailsFactory.class.desiredAssertionStatus();

    @Override
    public final Object get() {
        // Providers are asked in argument order: home cards controller, analytics, cart, then
        // feature config. Whether each call returns a new or a shared object depends on the
        // provider.
        FoodHomePresenterImpl instance = new FoodHomePresenterImpl(
                this.homeCardsControllerProvider.get(),
                this.analyticsFacadeProvider.get(),
                this.cartManagerProvider.get(),
                this.featureFlagsProvider.get());
        // Runs after construction, so fields filled here are still unset while the presenter's
        // constructor runs. Callers only get the presenter once this call completes.
        this.membersInjector.injectMembers(instance);

        return instance;
    }

    private OrderDetailsFactory(MembersInjector<FoodHomePresenterImpl> membersInjector,
                           Provider<HomeCardsController> homeCardsControllerProvider,
                           Provider<AnalyticsService> analyticsFacadeProvider,
                           Provider<CartService> cartManagerProvider,
                           Provider<FeatureConfig> featureFlagsProvider) {

        // With assertions enabled, a null dependency fails here when the factory is created,
        // rather than later inside get().
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
        }

        if (!assertionsDisabled && homeCardsControllerProvider == null) {
            throw new AssertionError();
        } else {
            this.homeCardsControllerProvider = homeCardsControllerProvider;
        }

        if (!assertionsDisabled && analyticsFacadeProvider == null) {
            throw new AssertionError();
        } else {
            this.analyticsFacadeProvider = analyticsFacadeProvider;
        }

        if (!assertionsDisabled && cartManagerProvider == null) {
            throw new AssertionError();
        } else {
            this.cartManagerProvider = cartManagerProvider;
        }

        if (!assertionsDisabled && featureFlagsProvider == null) {
            throw new AssertionError();
        } else {
            this.featureFlagsProvider = featureFlagsProvider;
        }
    }

    /**
     * Returns the new factory typed as Factory<FoodHomePresenterImpl>. Because the class
     * implements the raw Factory type, its own get() returns Object.
     */
    public static Factory<FoodHomePresenterImpl> create(MembersInjector<FoodHomePresenterImpl> membersInjector,
                                                            Provider<HomeCardsController> homeCardsControllerProvider,
                                                            Provider<AnalyticsService> analyticsFacadeProvider,
                                                            Provider<CartService> cartManagerProvider,
                                                            Provider<FeatureConfig> featureFlagsProvider) {

        return new OrderDetailsFactory(membersInjector,
                homeCardsControllerProvider,
                analyticsFacadeProvider,
                cartManagerProvider,
                featureFlagsProvider);
    }
}
