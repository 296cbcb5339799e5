package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a FoodHomePresenter from four providers, then injects its fields; each get() returns a
 * new presenter.
 */
public final class OrderDetailsFactory implements Factory {

    private final MembersInjector<FoodHomePresenter> membersInjector;
    private final Provider<HomeCardsController> homeCardsControllerProvider;
    private final Provider<FoodAnalyticsFacade> analyticsFacadeProvider;
    private final Provider<CartManager> cartManagerProvider;
    private final Provider<FeatureFlags2> featureFlagsProvider;
    /**
     * True when assertions are off, so the constructor's null checks are skipped.
     */
    private static boolean assertionsDisabled = !OrderDetailsFactory.class.desiredAssertionStatus();

    @Override
    public final Object get() {
        // Each provider is resolved on every call, in argument order; whether the results are
        // shared depends on the providers' scopes.
        FoodHomePresenter instance = new FoodHomePresenter(
                this.homeCardsControllerProvider.get(),
                this.analyticsFacadeProvider.get(),
                this.cartManagerProvider.get(),
                this.featureFlagsProvider.get());
        // Field injection runs after construction, so injected fields are still unset while the
        // presenter's constructor runs.
        this.membersInjector.injectMembers(instance);

        return instance;
    }

    private OrderDetailsFactory(MembersInjector<FoodHomePresenter> membersInjector,
                           Provider<HomeCardsController> homeCardsControllerProvider,
                           Provider<FoodAnalyticsFacade> analyticsFacadeProvider,
                           Provider<CartManager> cartManagerProvider,
                           Provider<FeatureFlags2> featureFlagsProvider) {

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

    public static Factory<FoodHomePresenter> create(MembersInjector<FoodHomePresenter> membersInjector,
                                                            Provider<HomeCardsController> homeCardsControllerProvider,
                                                            Provider<FoodAnalyticsFacade> analyticsFacadeProvider,
                                                            Provider<CartManager> cartManagerProvider,
                                                            Provider<FeatureFlags2> featureFlagsProvider) {

        return new OrderDetailsFactory(membersInjector,
                homeCardsControllerProvider,
                analyticsFacadeProvider,
                cartManagerProvider,
                featureFlagsProvider);
    }
}
