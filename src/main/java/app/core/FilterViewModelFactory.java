/*
 * Dagger factory that builds a new HomeCardsController on every get call. It reads one value from
 * each of nine providers, in field order: social share use case, food repository, analytics
 * service, destination location controller, home cards provider, hidden cards store, cart service,
 * food preference and Firebase service holder. Nothing is cached, so each call reads every
 * provider again, and whether two controllers share a dependency depends on how that provider is
 * scoped.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModelFactory implements Factory {
    /**
     * Set once at class load from desiredAssertionStatus. It is true when assertions are off for
     * this class, and then every null check in the constructor is skipped.
     */
    private static boolean assertionsDisabled = !FilterViewModelFactory.class.desiredAssertionStatus();
    private final Provider<SocialShareUseCase> socialShareUseCaseProvider;
    private final Provider<PoiMetadataAdapter.FoodRepository> poiRepositoryProvider;
    /**
     * Supplies the AnalyticsService, passed as the third constructor argument.
     */
    private final Provider<AnalyticsService> foodAnalyticsProvider;
    private final Provider<DestinationLocationController> destinationLocationProvider;
    private final Provider<HomeCardsProvider> homeCardsProvider;
    private final Provider<HiddenCardsStore> hiddenCardsStoreProvider;
    private final Provider<CartService> cartManagerProvider;
    /**
     * Supplies the FoodPreference, passed as the eighth argument.
     */
    private final Provider<FoodPreference> preferenceProvider;
    /**
     * Supplies the FirebaseServiceHolder, passed last.
     */
    private final Provider<FirebaseServiceHolder> firebaseServiceProvider;

    @Override
    public final Object get() {
        // The argument order must match the HomeCardsController constructor; any change to that
        // constructor's parameters needs the same change here, in the fields and in create.
        return new HomeCardsController(this.socialShareUseCaseProvider.get(), this.poiRepositoryProvider.get(), this.foodAnalyticsProvider.get(), this.destinationLocationProvider.get(), this.homeCardsProvider.get(), this.hiddenCardsStoreProvider.get(), this.cartManagerProvider.get(), this.preferenceProvider.get(), this.firebaseServiceProvider.get());
    }

    /**
     * Private, so the only way in is create. Each provider is null-checked before it is stored,
     * but only with assertions enabled; with them off, a null provider is kept and the first get
     * call fails with a NullPointerException.
     */
    private FilterViewModelFactory(Provider<SocialShareUseCase> socialShareUseCaseProvider, Provider<PoiMetadataAdapter.FoodRepository> poiRepositoryProvider, Provider<AnalyticsService> foodAnalyticsProvider, Provider<DestinationLocationController> destinationLocationProvider, Provider<HomeCardsProvider> homeCardsProvider, Provider<HiddenCardsStore> hiddenCardsStoreProvider, Provider<CartService> cartManagerProvider, Provider<FoodPreference> preferenceProvider, Provider<FirebaseServiceHolder> firebaseServiceProvider) {
        if (!assertionsDisabled && socialShareUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.socialShareUseCaseProvider = socialShareUseCaseProvider;
        if (!assertionsDisabled && poiRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.poiRepositoryProvider = poiRepositoryProvider;
        if (!assertionsDisabled && foodAnalyticsProvider == null) {
            throw new AssertionError();
        }
        this.foodAnalyticsProvider = foodAnalyticsProvider;
        if (!assertionsDisabled && destinationLocationProvider == null) {
            throw new AssertionError();
        }
        this.destinationLocationProvider = destinationLocationProvider;
        if (!assertionsDisabled && homeCardsProvider == null) {
            throw new AssertionError();
        }
        this.homeCardsProvider = homeCardsProvider;
        if (!assertionsDisabled && hiddenCardsStoreProvider == null) {
            throw new AssertionError();
        }
        this.hiddenCardsStoreProvider = hiddenCardsStoreProvider;
        if (!assertionsDisabled && cartManagerProvider == null) {
            throw new AssertionError();
        }
        this.cartManagerProvider = cartManagerProvider;
        if (!assertionsDisabled && preferenceProvider == null) {
            throw new AssertionError();
        }
        this.preferenceProvider = preferenceProvider;
        if (!assertionsDisabled && firebaseServiceProvider == null) {
            throw new AssertionError();
        }
        this.firebaseServiceProvider = firebaseServiceProvider;
    }

    /**
     * Takes the nine providers in exactly the constructor's order and returns the factory typed
     * for HomeCardsController.
     */
    public static Factory<HomeCardsController> create(Provider<SocialShareUseCase> socialShareUseCaseProvider, Provider<PoiMetadataAdapter.FoodRepository> poiRepositoryProvider, Provider<AnalyticsService> foodAnalyticsProvider, Provider<DestinationLocationController> destinationLocationProvider, Provider<HomeCardsProvider> homeCardsProvider, Provider<HiddenCardsStore> hiddenCardsStoreProvider, Provider<CartService> cartManagerProvider, Provider<FoodPreference> preferenceProvider, Provider<FirebaseServiceHolder> firebaseServiceProvider) {
        return new FilterViewModelFactory(socialShareUseCaseProvider, poiRepositoryProvider, foodAnalyticsProvider, destinationLocationProvider, homeCardsProvider, hiddenCardsStoreProvider, cartManagerProvider, preferenceProvider, firebaseServiceProvider);
    }
}
