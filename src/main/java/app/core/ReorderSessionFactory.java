/*
 * Dagger factory that builds a fresh RatingFlowDependencies on every get() call from six
 * providers, which the static create method supplies and the private constructor stores. The
 * constructor checks the providers for null only when assertions are enabled.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderSessionFactory implements Factory<RatingFlowDependencies> {
    /**
     * True when assertions are disabled for this class, since desiredAssertionStatus reports
     * whether they are enabled; each null check in the constructor is then skipped.
     */
    private static boolean assertionsDisabled = !ReorderSessionFactory.class.desiredAssertionStatus();
    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;
    /**
     * Named ratingDishesMapperProvider but typed as a provider of OrderStore; it fills the second
     * constructor argument of RatingFlowDependencies.
     */
    private final Provider<OrderStore> ratingDishesMapperProvider;
    private final Provider<HiddenCardsStore> hiddenCardsStoreProvider;
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<SocialShareUseCase> socialShareUseCaseProvider;
    private final Provider<CartService> cartServiceProvider;

    @Override
    public final RatingFlowDependencies get() {
        return new RatingFlowDependencies(repositoryProvider.get(),
            ratingDishesMapperProvider.get(),
            hiddenCardsStoreProvider.get(),
            analyticsServiceProvider.get(),
            socialShareUseCaseProvider.get(),
            cartServiceProvider.get());
    }

    private ReorderSessionFactory(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider,
                                  Provider<OrderStore> ratingDishesMapperProvider,
                                  Provider<HiddenCardsStore> hiddenCardsStoreProvider,
                                  Provider<AnalyticsService> analyticsServiceProvider,
                                  Provider<SocialShareUseCase> socialShareUseCaseProvider,
                                  Provider<CartService> cartServiceProvider) {
        // With assertions disabled a null provider is stored anyway and only fails, with a
        // NullPointerException, when get() dereferences it.
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsDisabled && ratingDishesMapperProvider == null) {
            throw new AssertionError();
        }
        this.ratingDishesMapperProvider = ratingDishesMapperProvider;
        if (!assertionsDisabled && hiddenCardsStoreProvider == null) {
            throw new AssertionError();
        }
        this.hiddenCardsStoreProvider = hiddenCardsStoreProvider;
        if (!assertionsDisabled && analyticsServiceProvider == null) {
            throw new AssertionError();
        }
        this.analyticsServiceProvider = analyticsServiceProvider;
        if (!assertionsDisabled && socialShareUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.socialShareUseCaseProvider = socialShareUseCaseProvider;
        if (!assertionsDisabled && cartServiceProvider == null) {
            throw new AssertionError();
        }
        this.cartServiceProvider = cartServiceProvider;
    }

    /**
     * The only way to obtain this factory from outside, since the constructor is private; the six
     * providers are passed through unchanged and in the same order.
     */
    public static Factory<RatingFlowDependencies> create(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider,
                                                         Provider<OrderStore> ratingDishesMapperProvider,
                                                         Provider<HiddenCardsStore> hiddenCardsStoreProvider,
                                                         Provider<AnalyticsService> analyticsServiceProvider,
                                                         Provider<SocialShareUseCase> socialShareUseCaseProvider,
                                                         Provider<CartService> cartServiceProvider) {
        return new ReorderSessionFactory(repositoryProvider,
            ratingDishesMapperProvider,
            hiddenCardsStoreProvider,
            analyticsServiceProvider,
            socialShareUseCaseProvider,
            cartServiceProvider);
    }
}
