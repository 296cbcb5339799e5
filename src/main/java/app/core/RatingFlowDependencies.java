/*
 * Singleton bundle of the services the rating flow needs: the food repository, order store, hidden
 * cards store, analytics service, social share use case and cart service. The rating actions,
 * callables and mappers here read the store and services from it. The injected constructor rejects
 * any null argument.
 */
package app.core;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class RatingFlowDependencies {
    public final PoiMetadataAdapter.FoodRepository repository;

    public final OrderStore store;

    public final HiddenCardsStore hiddenCardsStore;

    /**
     * Package-private, so only classes in this package, such as the analytics subscribers, can
     * reach it.
     */
    final AnalyticsService analyticsService;

    public final SocialShareUseCase socialWorkflow;

    /**
     * Package-private; read by DishLikeAction for cart updates.
     */
    final CartService cartService;

    @Inject
    public RatingFlowDependencies(PoiMetadataAdapter.FoodRepository repository, OrderStore store, HiddenCardsStore hiddenCardsStore, AnalyticsService analyticsService, SocialShareUseCase socialWorkflow, CartService cartService) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(store, "store");
        Intrinsics.checkParameterIsNotNull(hiddenCardsStore, "hiddenCardsStore");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(socialWorkflow, "socialWorkflow");
        Intrinsics.checkParameterIsNotNull(cartService, "cartService");
        this.repository = repository;
        this.store = store;
        this.hiddenCardsStore = hiddenCardsStore;
        this.analyticsService = analyticsService;
        this.socialWorkflow = socialWorkflow;
        this.cartService = cartService;
    }
}
