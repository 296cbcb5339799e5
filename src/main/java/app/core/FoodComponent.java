package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.food.deeplink.GoFoodDeepLinkHandler;
import com.obvaria.food.deps.FoodBridgeModule;
import com.obvaria.food.deps.GfConfigModule;
import com.obvaria.food.deps.GfNetworkModule;
import com.obvaria.food.deps.GfRepositoryModule;
import com.obvaria.food.deps.GfUtilityModule;
import com.obvaria.food.network.api.CardApi;
import com.obvaria.food.network.api.DealsApi;
import com.obvaria.food.network.api.FilterApi;
import com.obvaria.food.network.api.FoodApi;
import com.obvaria.food.network.api.MichelinApi;
import com.obvaria.food.network.api.PoiApi;
import com.obvaria.food.network.api.PostBookingApi;
import com.obvaria.food.network.api.PreBookingApi;
import com.obvaria.food.network.api.SocialApi;
import com.obvaria.food.network.api.SubscriptionApi;
import com.obvaria.food.network.repository.CardRepository;
import com.obvaria.food.social.FoodSocialActivity;
import com.obvaria.food.social.favourites.FoodSocialFavouritesFragment;
import com.obvaria.food.social.feed.FoodSocialFeedFragment;
import com.obvaria.food.social.friendlist.FoodFollowingActivity;
import com.obvaria.food.social.likes.FoodLikesActivity;
import com.obvaria.food.ui.checkout.CheckOutContract;
import com.obvaria.food.ui.checkout.CheckOutDelegate;
import com.obvaria.food.ui.checkout.CheckOutModule;
import com.obvaria.food.ui.components.CallButton;
import com.obvaria.food.ui.components.CompactDeliveryLocationView;
import com.obvaria.food.ui.components.DeliveryLocationContract;
import com.obvaria.food.ui.components.FullSizedDeliveryLocationView;
import com.obvaria.food.ui.components.MiniCartView;
import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract;
import com.obvaria.food.ui.components.destinationLocation.DeliverySelectorContainer;
import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapView;
import com.obvaria.food.ui.components.dish.DishView;
import com.obvaria.food.ui.components.dish.InputDishView;
import com.obvaria.food.ui.components.dish.crosssell.CrossSellCardView;
import com.obvaria.food.ui.components.dish.enlarge.DishDetailView;
import com.obvaria.food.ui.components.dish.list.DishListView;
import com.obvaria.food.ui.components.orders.OngoingOrderStatusView;
import com.obvaria.food.ui.components.subscription.SubscriptionBar;
import com.obvaria.food.ui.components.voucher.VoucherBar;
import com.obvaria.food.ui.conversations.RestaurantMessageView;
import com.obvaria.food.ui.conversations.RestaurantMessageViewContract;
import com.obvaria.food.ui.conversations.RestaurantSharingModule;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageContract;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageModule;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageView;
import com.obvaria.food.ui.filter.FilterContentPage;
import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FilterShimmerPage;
import com.obvaria.food.ui.filter.FilteringType;
import com.obvaria.food.ui.filter.FiltersModule;
import com.obvaria.food.ui.filter.FullFilterPage;
import com.obvaria.food.ui.history.OrderSummaryContract;
import com.obvaria.food.ui.history.OrderSummaryDisplayer;
import com.obvaria.food.ui.history.OrderSummaryModule;
import com.obvaria.food.ui.home.FoodHomeActivity;
import com.obvaria.food.ui.home.FoodHomeContract;
import com.obvaria.food.ui.home.FoodHomeModule;
import com.obvaria.food.ui.home.HomePage;
import com.obvaria.food.ui.home.cuisine.CuisineContract;
import com.obvaria.food.ui.home.cuisine.CuisineModule;
import com.obvaria.food.ui.home.cuisine.CuisinePage;
import com.obvaria.food.ui.postbooking.PostBookingActivity;
import com.obvaria.food.ui.postbooking.PostBookingContract;
import com.obvaria.food.ui.postbooking.PostBookingModule;
import com.obvaria.food.ui.postbooking.PostBookingPage;
import com.obvaria.food.ui.rating.RatingContract;
import com.obvaria.food.ui.rating.RatingModule;
import com.obvaria.food.ui.rating.RatingPage;
import com.obvaria.food.ui.reorder.ReorderModule;
import com.obvaria.food.ui.reorder.ReorderPage;
import com.obvaria.food.ui.reorder.ReorderShimmerPage;
import com.obvaria.food.ui.restaurant.RestaurantDetailsView;
import com.obvaria.food.ui.restaurant.RestaurantHomeModule;
import com.obvaria.food.ui.restaurant.RestaurantHomeView;
import com.obvaria.food.ui.restaurant.manualorder.ManualOrderView;
import com.obvaria.food.ui.restaurantprofile.ManualOrderContract;
import com.obvaria.food.ui.restaurantprofile.ManualOrderPage;
import com.obvaria.food.ui.restaurantprofile.RestaurantDetailsContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantDetailsPage;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileModule;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfilePage;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileShimmerPage;
import com.obvaria.food.ui.restaurantprofile.SearchDishesContract;
import com.obvaria.food.ui.restaurantprofile.SearchDishesPage;
import com.obvaria.food.ui.restaurants.RestaurantsActivity;
import com.obvaria.food.ui.restaurants.RestaurantsModule;
import com.obvaria.food.ui.restaurants.RestaurantsPresentationContract;
import com.obvaria.food.ui.search.SearchActivity;
import com.obvaria.food.ui.search.SearchContract;
import com.obvaria.food.ui.search.SearchModule;
import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchModule;
import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchPage;
import com.obvaria.food.ui.shuffle.ShufflePage;
import com.obvaria.food.ui.shuffle.ShufflePageContract;
import com.obvaria.food.ui.shuffle.ShufflePageModule;
import com.obvaria.food.ui.subscriptions.SubscriptionsActivity;
import com.obvaria.food.ui.subscriptions.SubscriptionsModule;
import com.obvaria.food.ui.subscriptions.content.SubscriptionsPage;
import com.obvaria.food.ui.subscriptions.content.SubscriptionsPageContract;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Dependency graph of the food feature; app-wide objects come from the {@link AppComponent3}.
 */
public final class FoodComponent implements ScreenComponent {
    /**
     * This is true when assertions are disabled, so the builder null check in the constructor runs
     * only when assertions are on for this class.
     */
    private static boolean assertionsDisabled = !FoodComponent.class.desiredAssertionStatus();
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<RemoteConfigSource> remoteConfigSourceProvider;
    private Provider<RemoteConfigService> remoteConfigServiceProvider;
    private Provider<LocalConfig> localConfigProvider;
    private Provider<ConsentSheetSdk> consentSheetSdkProvider;
    private Provider<FeatureConfig> featureConfigProvider;
    private Provider<LocalConfig> configStoreProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<SocialApi> socialApiProvider;
    private Provider<Gson> gsonProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private Provider<PersistStore> persistStoreProvider;
    private Provider<SocialRepository> socialRepositoryProvider;
    private Provider<SocialInteractor> socialInteractorProvider;
    private Provider<UserStore> userStoreProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<SessionHelper> sessionHelperProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<HomeEventTracker> homeEventTrackerProvider;
    private Provider<OrderEventTracker.LocationEvents> orderLocationEventsProvider;
    private Provider<RideAPI.RideEvents> rideEventsProvider;
    private Provider<HomeEventTracker.BannerEvents> bannerEventsProvider;
    private Provider<AppInfo.Source> appInfoSourceProvider;
    private Provider<OrderEventTracker> orderEventTrackerProvider;
    private Provider<LocationEventTracker> locationEventTrackerProvider;
    private Provider<HomeEventTracker.SessionEvents> sessionEventsProvider;
    private Provider<HomeEventTracker.RestaurantEvents> restaurantEventsProvider;
    private Provider<HomeEventTracker.SearchEvents> searchEventsProvider;
    private Provider<SocialEvents.Tracker> socialEventsProvider;
    private Provider<OrderEventTracker.DeliveryEvents> deliveryEventsProvider;
    private Provider<HomeEventTracker.ShuffleEvents> shuffleEventsProvider;
    private Provider<VoucherEvents.Analytics.Tracker> voucherEventsProvider;
    private Provider<HomeEventTracker.FilterEvents> filterEventsProvider;
    private Provider<OrderEventTracker.CartEvents> cartEventsProvider;
    private Provider<HomeEventTracker.CuisineEvents> cuisineEventsProvider;
    private Provider<OrderEventTracker.CheckoutEvents> checkoutEventsProvider;
    private Provider<RatingEventTracker> ratingEventTrackerProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<FoodRouter> foodRouterProvider;
    private MembersInjector<FoodSocialFavouritesFragment> foodSocialFavouritesFragmentMembersInjector;
    private MembersInjector<FoodSocialActivity> foodSocialActivityMembersInjector;
    private MembersInjector<FoodLikesActivity> foodLikesActivityMembersInjector;
    private MembersInjector<FoodFollowingActivity> foodFollowingActivityMembersInjector;
    private Provider<ShareHandler> shareHandlerProvider;
    private MembersInjector<FoodSocialFeedFragment> foodSocialFeedFragmentMembersInjector;
    private Provider<FoodApi> foodApiProvider;
    private Provider<LocalRepository> localRepositoryProvider;
    private Provider<DealsApi> dealsApiProvider;
    private Provider<DealsRepository> dealsRepositoryProvider;
    private Provider<MichelinApi> michelinApiProvider;
    private Provider<MichelinRepository> michelinRepositoryProvider;
    private Provider<PoiApi> poiApiProvider;
    private Provider<PoiRepository> poiRepositoryProvider;
    private Provider<CardApi> cardApiProvider;
    private Provider<AssetManager> assetManagerProvider;
    private Provider<CardAssets.Loader> cardAssetsLoaderProvider;
    private Provider<CardRepository> cardRepositoryProvider;
    private Provider<PreBookingApi> preBookingApiProvider;
    private Provider<PreBookingRepository> preBookingRepositoryProvider;
    private Provider<PostBookingApi> postBookingApiProvider;
    private Provider<PostBookingRepository> postBookingRepositoryProvider;
    private Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;
    private Provider<SubscriptionApi> subscriptionApiProvider;
    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    private Provider<PoiMetadataAdapter.FoodRepository> foodRepositoryProvider;
    private Provider<VoucherConfig> voucherConfigProvider;
    private Provider<VoucherManager> voucherManagerProvider;
    private Provider<VoucherPresenter> voucherPresenterProvider;
    private MembersInjector<VoucherBar> voucherBarMembersInjector;
    private MembersInjector<CrossSellCardView> crossSellCardViewMembersInjector;
    private Provider<SubscriptionConfig> subscriptionConfigProvider;
    private Provider<SubscriptionManager> subscriptionManagerProvider;
    private Provider<SubscriptionBarPresenter> subscriptionBarPresenterProvider;
    private MembersInjector<SubscriptionBar> subscriptionBarMembersInjector;
    private MembersInjector<GoFoodDeepLinkHandler> goFoodDeepLinkHandlerMembersInjector;
    private Provider<NotificationHandler> notificationHandlerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AnalyticsEventHandler> analyticsEventHandlerProvider;
    private Provider<CartStore> cartStoreProvider;
    private Provider<CartValidator> cartValidatorProvider;
    private Provider<DeliveryLocationManager> deliveryLocationManagerProvider;
    private Provider<FilterApi> filterApiProvider;
    private Provider<FoodFilterSource> restaurantSearchFilterSourceProvider;
    private Provider<FoodFilterSource> restaurantsListFilterSourceProvider;
    private Provider<Map<FilteringType, Provider<FoodFilterSource>>> filterSourceProviderMapProvider;
    private Provider<Map<FilteringType, FoodFilterSource>> filterSourceMapProvider;
    private Provider<FilterStore> restaurantSearchFilterStoreProvider;
    private Provider<FilterStore> restaurantsListFilterStoreProvider;
    private Provider<Map<FilteringType, Provider<FilterStore>>> filterStoreProviderMapProvider;
    private Provider<Map<FilteringType, FilterStore>> filterStoreMapProvider;
    private Provider<FilterInteractor> filterManagerImplProvider;
    private Provider<BaseFilterViewModel> filterManagerProvider;
    private Provider<RestaurantsLoader> restaurantsLoaderProvider;
    private Provider<CartMapper> cartMapperProvider;
    private Provider<ShuffleController> searchManagerProvider;
    private Provider<RestaurantConfig> restaurantConfigProvider;
    private Provider<RestaurantManager> restaurantManagerProvider;
    private Provider<RestaurantsListManager> restaurantsListManagerProvider;
    private Provider<CheckoutConfig> checkoutConfigProvider;
    private Provider<CheckoutManager> checkoutManagerProvider;
    private Provider<CartHelper> cartHelperProvider;
    private Provider<OrderHistoryStore> orderHistoryStoreProvider;
    private Provider<HomeManager> homeManagerProvider;
    private Provider<OrderStatusManager> orderStatusManagerProvider;
    private Provider<RatingManager> ratingManagerProvider;
    private Provider<PostBookingConfig> postBookingConfigProvider;
    private Provider<PostBookingManager> postBookingManagerProvider;
    private Provider<RestaurantSharing.MessageBuilder> shareMessageBuilderProvider;
    private Provider<ReorderManager> reorderManagerProvider;

    /**
     * This package-visible constructor only forwards to the private one, which is reached only
     * through Builder.build after that method has checked the required inputs.
     */
    FoodComponent(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Each provider field must be assigned before any later line passes it on, because the
     * factories receive the field's value at that moment. A field still null when passed stays
     * null inside that factory and fails only on the first get().
     */
    private FoodComponent(Builder builder) {
        // A null builder would fail on the next line in any case; this check only adds an
        // AssertionError when assertions are enabled.
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        // The providers built from appComponent look the object up on every get() and hold no copy
        // of their own.
        locationRepositoryProvider = new LocationRepositoryProvider(builder.appComponent);
        contextProvider = new ContextProvider(builder.appComponent);
        remoteConfigSourceProvider = new RemoteConfigSourceProvider(builder.appComponent);
        // The config providers wrapped in CachingProvider build their object only once the first
        // get() asks for it, not here in the constructor.
        remoteConfigServiceProvider = DoubleCheck.provider(RemoteConfigServiceFactory.create(builder.gfConfigModule, remoteConfigSourceProvider));
        localConfigProvider = DoubleCheck.provider(LocalConfigFactory.create(builder.gfConfigModule, contextProvider));
        // The consent SDK instance comes straight from the builder, so every consumer receives the
        // object the caller set.
        consentSheetSdkProvider = InstanceProvider.of(builder.consentSheetSdk);
        featureConfigProvider = DoubleCheck.provider(FeatureConfigFactory.create(builder.gfConfigModule, contextProvider, remoteConfigServiceProvider, localConfigProvider, consentSheetSdkProvider));
        configStoreProvider = DoubleCheck.provider(ConfigStoreFactory.create(builder.gfConfigModule, contextProvider, featureConfigProvider));
        retrofitProvider = new RetrofitProvider(builder.appComponent);
        socialApiProvider = DoubleCheck.provider(SocialApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        gsonProvider = new GsonProvider(builder.appComponent);
        preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(builder.gfRepositoryModule, contextProvider));
        persistStoreProvider = DoubleCheck.provider(PersistStoreFactory.create(builder.gfRepositoryModule, gsonProvider, preferenceStoreProvider));
        socialRepositoryProvider = DoubleCheck.provider(SocialRepositoryFactory.create(builder.gfRepositoryModule, configStoreProvider, socialApiProvider, persistStoreProvider, preferenceStoreProvider));
        // Without a CachingProvider wrapper, each get() on this provider goes to the factory
        // again. Consumers therefore do not share one interactor through this field.
        socialInteractorProvider = SocialInteractorFactory.create(locationRepositoryProvider, socialRepositoryProvider, featureConfigProvider);
        userStoreProvider = DoubleCheck.provider(UserStoreFactory.create(preferenceStoreProvider, remoteConfigServiceProvider));
        userSessionProvider = new UserSessionProvider(builder.appComponent);
        sessionHelperProvider = DoubleCheck.provider(SessionHelperFactory.create(userSessionProvider));
        eventBusProvider = new EventBusProvider(builder.appComponent);
        homeEventTrackerProvider = HomeEventTrackerFactory.create(eventBusProvider, remoteConfigServiceProvider, userStoreProvider);
        orderLocationEventsProvider = OrderLocationEventsFactory.create(eventBusProvider, locationRepositoryProvider);
        rideEventsProvider = RideEventsFactory.create(eventBusProvider);
        bannerEventsProvider = BannerEventsFactory.create(eventBusProvider);
        appInfoSourceProvider = DoubleCheck.provider(AppInfoSourceFactory.create(builder.gfUtilityModule, contextProvider));
        orderEventTrackerProvider = OrderEventTrackerFactory.create(eventBusProvider, appInfoSourceProvider, preferenceStoreProvider);
        locationEventTrackerProvider = LocationEventTrackerFactory.create(eventBusProvider, locationRepositoryProvider);
        sessionEventsProvider = SessionEventsFactory.create(eventBusProvider, sessionHelperProvider);
        restaurantEventsProvider = RestaurantEventsFactory.create(eventBusProvider);
        searchEventsProvider = SearchEventsFactory.create(eventBusProvider);
        socialEventsProvider = SocialEventsFactory.create(eventBusProvider);
        deliveryEventsProvider = DeliveryEventsFactory.create(eventBusProvider, userStoreProvider, locationRepositoryProvider);
        shuffleEventsProvider = ShuffleEventsFactory.create(eventBusProvider);
        voucherEventsProvider = VoucherEventsFactory.create(eventBusProvider, remoteConfigServiceProvider);
        filterEventsProvider = FilterEventsFactory.create(eventBusProvider, userStoreProvider, featureConfigProvider);
        cartEventsProvider = CartEventsFactory.create(eventBusProvider);
        cuisineEventsProvider = CuisineEventsFactory.create(eventBusProvider, userStoreProvider);
        checkoutEventsProvider = CheckoutEventsFactory.create(eventBusProvider, userStoreProvider, featureConfigProvider, localConfigProvider);
        ratingEventTrackerProvider = RatingEventTrackerFactory.create(eventBusProvider);
        // The no-op members injector means that nothing is field-injected into AnalyticsService
        // after it is constructed; everything it needs comes in through the constructor. The
        // tracker providers passed here must all be assigned above this line.
        analyticsServiceProvider = DoubleCheck.provider(AnalyticsServiceFactory.create(MembersInjectors.<AnalyticsService>noOp(),
                eventBusProvider, homeEventTrackerProvider, orderLocationEventsProvider, rideEventsProvider, bannerEventsProvider,
                orderEventTrackerProvider, locationEventTrackerProvider, sessionEventsProvider, restaurantEventsProvider,
                searchEventsProvider, socialEventsProvider, deliveryEventsProvider, shuffleEventsProvider, voucherEventsProvider,
                filterEventsProvider, cartEventsProvider, cuisineEventsProvider, checkoutEventsProvider,
                ratingEventTrackerProvider));
        // The navigator is resolved from appComponent on every get(). The router below is wrapped,
        // so it asks the navigator provider only as often as the router itself is built.
        navigatorProvider = new NavigatorProvider(builder.appComponent);
        foodRouterProvider = DoubleCheck.provider(FoodRouterFactory.create(builder.gfUtilityModule, navigatorProvider, featureConfigProvider, configStoreProvider));
        foodSocialFavouritesFragmentMembersInjector = FoodSocialFavouritesFragmentMembersInjector.create(socialInteractorProvider, userStoreProvider, locationRepositoryProvider, sessionHelperProvider, analyticsServiceProvider, foodRouterProvider);
        foodSocialActivityMembersInjector = FoodSocialActivityMembersInjector.create(featureConfigProvider, configStoreProvider, locationRepositoryProvider, userStoreProvider, foodRouterProvider, persistStoreProvider, analyticsServiceProvider);
        foodLikesActivityMembersInjector = FoodLikesActivityMembersInjector.create(featureConfigProvider, configStoreProvider, socialInteractorProvider);
        foodFollowingActivityMembersInjector = FoodFollowingActivityMembersInjector.create(featureConfigProvider, configStoreProvider, locationRepositoryProvider, socialInteractorProvider, remoteConfigServiceProvider, analyticsServiceProvider);
        // Unlike the other appComponent bridges, ShareHandlerProvider returns whatever
        // appComponent gives back, including null.
        shareHandlerProvider = new ShareHandlerProvider(builder.appComponent);
        foodSocialFeedFragmentMembersInjector = FoodSocialFeedFragmentMembersInjector.create(locationRepositoryProvider, shareHandlerProvider, userStoreProvider, sessionHelperProvider, analyticsServiceProvider, foodRouterProvider, socialInteractorProvider, featureConfigProvider);
        foodApiProvider = DoubleCheck.provider(FoodApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        localRepositoryProvider = LocalRepositoryFactory.create(preferenceStoreProvider);
        dealsApiProvider = DoubleCheck.provider(DealsApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        dealsRepositoryProvider = DealsRepositoryFactory.create(dealsApiProvider);
        michelinApiProvider = DoubleCheck.provider(MichelinApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        michelinRepositoryProvider = MichelinRepositoryFactory.create(michelinApiProvider);
        poiApiProvider = DoubleCheck.provider(PoiApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        poiRepositoryProvider = PoiRepositoryFactory.create(poiApiProvider, locationRepositoryProvider);
        cardApiProvider = DoubleCheck.provider(CardApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        assetManagerProvider = DoubleCheck.provider(AssetManagerFactory.create(builder.gfUtilityModule, contextProvider));
        cardAssetsLoaderProvider = DoubleCheck.provider(CardAssetsLoaderFactory.create(builder.gfRepositoryModule, configStoreProvider, assetManagerProvider));
        cardRepositoryProvider = CardRepositoryFactory.create(cardApiProvider, remoteConfigServiceProvider, cardAssetsLoaderProvider);
        preBookingApiProvider = DoubleCheck.provider(PreBookingApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        preBookingRepositoryProvider = PreBookingRepositoryFactory.create(preBookingApiProvider);
        postBookingApiProvider = DoubleCheck.provider(PostBookingApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        postBookingRepositoryProvider = PostBookingRepositoryFactory.create(postBookingApiProvider, persistStoreProvider, userStoreProvider);
        // Order history and post-booking repositories share postBookingApiProvider, which is
        // wrapped in CachingProvider.
        orderHistoryRepositoryProvider = OrderHistoryRepositoryFactory.create(postBookingApiProvider);
        subscriptionApiProvider = DoubleCheck.provider(SubscriptionApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        subscriptionRepositoryProvider = SubscriptionRepositoryFactory.create(subscriptionApiProvider, featureConfigProvider);
        // foodRepositoryProvider feeds most of the managers below, so it has to be assigned before
        // any of them.
        foodRepositoryProvider = DoubleCheck.provider(FoodRepositoryFactory.create(foodApiProvider, localRepositoryProvider, dealsRepositoryProvider, michelinRepositoryProvider, poiRepositoryProvider, cardRepositoryProvider, preBookingRepositoryProvider, postBookingRepositoryProvider, orderHistoryRepositoryProvider, subscriptionRepositoryProvider));
        voucherConfigProvider = VoucherConfigFactory.create(configStoreProvider);
        voucherManagerProvider = DoubleCheck.provider(VoucherManagerFactory.create(foodRepositoryProvider, voucherConfigProvider, analyticsServiceProvider));
        voucherPresenterProvider = VoucherPresenterFactory.create(voucherManagerProvider);
        voucherBarMembersInjector = VoucherBarMembersInjector.create(voucherPresenterProvider);
        crossSellCardViewMembersInjector = CrossSellCardViewMembersInjector.create(configStoreProvider);
        subscriptionConfigProvider = SubscriptionConfigFactory.create(configStoreProvider);
        subscriptionManagerProvider = DoubleCheck.provider(SubscriptionManagerFactory.create(foodRepositoryProvider, subscriptionConfigProvider));
        subscriptionBarPresenterProvider = SubscriptionBarPresenterFactory.create(subscriptionManagerProvider);
        subscriptionBarMembersInjector = SubscriptionBarMembersInjector.create(subscriptionBarPresenterProvider, featureConfigProvider);
        goFoodDeepLinkHandlerMembersInjector = GoFoodDeepLinkHandlerMembersInjector.create(featureConfigProvider);
        notificationHandlerProvider = NotificationHandlerFactory.create(builder.foodBridgeModule, contextProvider);
        analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.appComponent);
        analyticsEventHandlerProvider = DoubleCheck.provider(AnalyticsEventHandlerFactory.create(builder.gfUtilityModule, analyticsTrackerProvider, preferenceStoreProvider, userStoreProvider, persistStoreProvider));
        // CartStoreFactory is not wrapped here. The cart validator, cart mapper, cart helper and
        // shuffle message mapper each take this same provider, and each calls it for its own
        // store.
        cartStoreProvider = CartStoreFactory.create(userStoreProvider);
        cartValidatorProvider = CartValidatorFactory.create(cartStoreProvider);
        // DeliveryLocationDefaultsFactory.create() is called in place, so its provider is used
        // only by this manager's factory.
        deliveryLocationManagerProvider = DoubleCheck.provider(DeliveryLocationManagerFactory.create(sessionHelperProvider, foodRepositoryProvider, remoteConfigServiceProvider, analyticsServiceProvider, DeliveryLocationDefaultsFactory.create()));
        filterApiProvider = DoubleCheck.provider(FilterApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // The two filter sources come from the same module, config and API, and differ only in the
        // factory used for each filtering type.
        restaurantSearchFilterSourceProvider = RestaurantSearchFilterSourceFactory.create(builder.gfRepositoryModule, featureConfigProvider, filterApiProvider);
        restaurantsListFilterSourceProvider = RestaurantsListFilterSourceFactory.create(builder.gfRepositoryModule, featureConfigProvider, filterApiProvider);
        // Filter sources and filter stores are looked up per filtering type.
        ProviderMapFactory.Builder filterSourceMapBuilder = ProviderMapFactory.builder(2).put(FilteringType.RESTAURANT_SEARCH, restaurantSearchFilterSourceProvider).put(FilteringType.RESTAURANTS_LIST, restaurantsListFilterSourceProvider);
        // The map holds providers, so an entry's source is obtained only when a caller calls get()
        // on that entry.
        filterSourceProviderMapProvider = new ProviderMapFactory<>(filterSourceMapBuilder.entries, (byte) 0);
        // The value map gives consumers a Map of ready objects; it calls get() on each entry's
        // provider when the map is built.
        filterSourceMapProvider = ValueMapFactory.of(filterSourceProviderMapProvider);
        // Each key gets its own FilterStoreFactory.create() result, so search and list filtering
        // keep separate store providers. The raw cast only widens the declared type, and the
        // object is not changed.
        restaurantSearchFilterStoreProvider = (Provider<FilterStore>) (Provider) FilterStoreFactory.create();
        restaurantsListFilterStoreProvider = (Provider<FilterStore>) (Provider) FilterStoreFactory.create();
        // This map must use the same FilteringType keys as the source map, so that a type's source
        // and store can both be found.
        ProviderMapFactory.Builder filterStoreMapBuilder = ProviderMapFactory.builder(2).put(FilteringType.RESTAURANT_SEARCH, restaurantSearchFilterStoreProvider).put(FilteringType.RESTAURANTS_LIST, restaurantsListFilterStoreProvider);
        filterStoreProviderMapProvider = new ProviderMapFactory<>(filterStoreMapBuilder.entries, (byte) 0);
        filterStoreMapProvider = ValueMapFactory.of(filterStoreProviderMapProvider);
        // FilterInteractor takes both maps and analytics through its constructor; the no-op
        // injector adds no fields afterwards.
        filterManagerImplProvider = DoubleCheck.provider(FilterPresenterFactory.create(MembersInjectors.<FilterInteractor>noOp(), filterSourceMapProvider,
                filterStoreMapProvider, analyticsServiceProvider));
        // BaseFilterViewModel requests go through the same cached provider as FilterInteractor, so both
        // names resolve to one object for this component.
        filterManagerProvider = (Provider<BaseFilterViewModel>) (Provider) filterManagerImplProvider;
        // The loader depends on filterManagerProvider, so it must come after the cast above.
        restaurantsLoaderProvider = DoubleCheck.provider(RestaurantsLoaderFactory.create(foodRepositoryProvider, analyticsServiceProvider, userStoreProvider, cartValidatorProvider, deliveryLocationManagerProvider, filterManagerProvider));
        cartMapperProvider = CartMapperFactory.create(cartStoreProvider);
        searchManagerProvider = DoubleCheck.provider(SearchManagerFactory.create(restaurantsLoaderProvider, foodRepositoryProvider, deliveryLocationManagerProvider, analyticsServiceProvider, cartMapperProvider, filterManagerProvider));
        restaurantConfigProvider = RestaurantConfigFactory.create(configStoreProvider, featureConfigProvider);
        restaurantManagerProvider = DoubleCheck.provider(RestaurantManagerFactory.create(foodRepositoryProvider, socialInteractorProvider, userStoreProvider, analyticsServiceProvider, deliveryLocationManagerProvider, restaurantConfigProvider, featureConfigProvider, preferenceStoreProvider));
        // RestaurantsListDefaultsFactory.create() is made in place and is passed only to this
        // manager.
        restaurantsListManagerProvider = DoubleCheck.provider(RestaurantsListManagerFactory.create(restaurantsLoaderProvider, filterManagerProvider, RestaurantsListDefaultsFactory.create(), featureConfigProvider));
        checkoutConfigProvider = CheckoutConfigFactory.create(featureConfigProvider, preferenceStoreProvider, appInfoSourceProvider, configStoreProvider);
        checkoutManagerProvider = DoubleCheck.provider(CheckoutManagerFactory.create(foodRepositoryProvider, locationRepositoryProvider, userStoreProvider, deliveryLocationManagerProvider, voucherManagerProvider, socialInteractorProvider, analyticsServiceProvider, checkoutConfigProvider, featureConfigProvider, analyticsTrackerProvider, configStoreProvider));
        cartHelperProvider = CartHelperFactory.create(cartStoreProvider, remoteConfigServiceProvider);
        orderHistoryStoreProvider = DoubleCheck.provider(OrderHistoryStoreFactory.create(preferenceStoreProvider));
        homeManagerProvider = DoubleCheck.provider(HomeManagerFactory.create(socialInteractorProvider, foodRepositoryProvider, analyticsServiceProvider, deliveryLocationManagerProvider, cartHelperProvider, orderHistoryStoreProvider, userStoreProvider, preferenceStoreProvider, remoteConfigServiceProvider));
        orderStatusManagerProvider = DoubleCheck.provider(OrderStatusManagerFactory.create(foodRepositoryProvider, analyticsServiceProvider));
        ratingManagerProvider = DoubleCheck.provider(RatingManagerFactory.create(foodRepositoryProvider, RatingDefaultsFactory.create(), orderHistoryStoreProvider, analyticsServiceProvider, socialInteractorProvider, userStoreProvider));
        postBookingConfigProvider = PostBookingConfigFactory.create(configStoreProvider);
        // The post-booking manager takes checkoutManagerProvider, so checkout has to be set up
        // first.
        postBookingManagerProvider = DoubleCheck.provider(PostBookingManagerFactory.create(foodRepositoryProvider, userStoreProvider, sessionHelperProvider, analyticsServiceProvider, checkoutManagerProvider, featureConfigProvider, postBookingConfigProvider, configStoreProvider));
        shareMessageBuilderProvider = DoubleCheck.provider(ShareMessageBuilderFactory.create(ShareMessageDefaultsFactory.create()));
        // The reorder manager takes sessionEventsProvider itself, not analyticsServiceProvider.
        reorderManagerProvider = DoubleCheck.provider(ReorderManagerFactory.create(foodRepositoryProvider, ReorderDefaultsFactory.create(), userStoreProvider, sessionEventsProvider));
    }

    /**
     * The byte argument only selects the package-visible Builder constructor; its value is not
     * read.
     */
    public static ScreenComponent.Builder builder() {
        return new Builder((byte) 0);
    }

    @Override
    public final void injectFoodSocialFavouritesFragment(FoodSocialFavouritesFragment fragment) {
        foodSocialFavouritesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void injectFoodSocialActivity(FoodSocialActivity activity) {
        foodSocialActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void injectFoodLikesActivity(FoodLikesActivity activity) {
        foodLikesActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void injectFoodFollowingActivity(FoodFollowingActivity activity) {
        foodFollowingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void injectFoodSocialFeedFragment(FoodSocialFeedFragment fragment) {
        foodSocialFeedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void injectVoucherBar(VoucherBar bar) {
        voucherBarMembersInjector.injectMembers(bar);
    }

    @Override
    public final void injectCrossSellCardView(CrossSellCardView view) {
        crossSellCardViewMembersInjector.injectMembers(view);
    }

    @Override
    public final void injectSubscriptionBar(SubscriptionBar bar) {
        subscriptionBarMembersInjector.injectMembers(bar);
    }

    @Override
    public final FoodRouter getNavigator() {
        return foodRouterProvider.get();
    }

    @Override
    public final FeatureConfig getErrorReporter() {
        return featureConfigProvider.get();
    }

    @Override
    public final NotificationHandler getRepositories() {
        return notificationHandlerProvider.get();
    }

    @Override
    public final AnalyticsEventHandler getPreferences() {
        return analyticsEventHandlerProvider.get();
    }

    @Override
    public final AnalyticsService getAnalytics() {
        return analyticsServiceProvider.get();
    }

    /**
     * Each plus call creates a new subcomponent with its own presenter providers, while the
     * managers and stores it reads come from this component's fields.
     */
    @Override
    public final SearchActivityInjector searchComponent(SearchModule module) {
        return new SearchSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RestaurantHomeComponent restaurantHomeComponent(RestaurantHomeModule module) {
        return new RestaurantHomeSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final FilterPageCallback filtersComponent(FiltersModule module) {
        return new FiltersSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RestaurantsActivityInjector restaurantsComponent(RestaurantsModule module) {
        return new RestaurantsSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final ShufflePageComponent shufflePageComponent(ShufflePageModule module) {
        return new ShufflePageSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final DeliveryLocationCallback checkOutComponent(CheckOutModule module) {
        return new CheckOutSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final FoodViewInjector foodHomeComponent(FoodHomeModule module) {
        return new FoodHomeSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final CuisinePageConsumer cuisineComponent(CuisineModule module) {
        return new CuisineSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RatingPageListener ratingComponent(RatingModule module) {
        return new RatingSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final PostBookingComponent postBookingComponent(PostBookingModule module) {
        return new PostBookingSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final OrderSummaryCallback orderSummaryComponent(OrderSummaryModule module) {
        return new OrderSummarySubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final PageVisitor restaurantProfileComponent(RestaurantProfileModule module) {
        return new RestaurantProfileSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RestaurantMessageBinder restaurantSharingComponent(RestaurantSharingModule module) {
        return new RestaurantSharingSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final ReorderInjector reorderComponent(ReorderModule module) {
        return new ReorderSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final ShuffleMessageBinder shuffleMessageComponent(ShuffleMessageModule module) {
        return new ShuffleMessageSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final SubscriptionsComponent subscriptionsComponent(SubscriptionsModule module) {
        return new SubscriptionsSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final EmptyFilteredSearchInjector emptyFilteredSearchComponent(EmptyFilteredSearchModule module) {
        return new EmptyFilteredSearchSubcomponentImpl(module, (byte) 0);
    }

    /**
     * Subcomponents read the providers of the outer component through component. Those providers
     * are assigned when the outer constructor finishes, so each subcomponent must be created after
     * that.
     */
    final class EmptyFilteredSearchSubcomponentImpl implements EmptyFilteredSearchInjector {
        private FoodComponent component = FoodComponent.this;
        private final EmptyFilteredSearchModule emptyFilteredSearchModule;
        private Provider<SearchFilterPresenter> emptyFilteredSearchPresenterProvider;
        private Provider<EmptyFilteredSearchContract.Presenter> providePresenterProvider;
        private MembersInjector<EmptyFilteredSearchPage> emptyFilteredSearchPageMembersInjector;

        EmptyFilteredSearchSubcomponentImpl(EmptyFilteredSearchModule module, byte b) {
            this(module);
        }

        private EmptyFilteredSearchSubcomponentImpl(EmptyFilteredSearchModule module) {
            // A null module is rejected at once with a NullPointerException instead of failing
            // later inside a provide factory.
            if (module == null) {
                throw new NullPointerException();
            }
            emptyFilteredSearchModule = module;
            // The presenter gets the same filterManagerProvider that the restaurant search and
            // list managers use.
            emptyFilteredSearchPresenterProvider = SearchViewModelFactory.create(MembersInjectors.<SearchFilterPresenter>noOp(), component.filterManagerProvider,
                    component.analyticsServiceProvider);
            providePresenterProvider = ProvideEmptyFilteredSearchPresenterFactory.create(emptyFilteredSearchModule, emptyFilteredSearchPresenterProvider);
            emptyFilteredSearchPageMembersInjector = EmptyFilteredSearchPageMembersInjector.create(providePresenterProvider);
        }

        @Override
        public final void inject(EmptyFilteredSearchPage page) {
            emptyFilteredSearchPageMembersInjector.injectMembers(page);
        }
    }

    final class SubscriptionsSubcomponentImpl implements SubscriptionsComponent {
        private FoodComponent component = FoodComponent.this;
        private final SubscriptionsModule subscriptionsModule;
        private Provider<SubscriptionsPresenter> subscriptionsPresenterProvider;
        private MembersInjector<SubscriptionsActivity> subscriptionsActivityMembersInjector;
        private Provider<SubscriptionsPagePresenter> subscriptionsPagePresenterProvider;
        private Provider<SubscriptionsPageContract.Presenter> providePresenterProvider;
        private MembersInjector<SubscriptionsPage> subscriptionsPageMembersInjector;

        SubscriptionsSubcomponentImpl(SubscriptionsModule module, byte b) {
            this(module);
        }

        private SubscriptionsSubcomponentImpl(SubscriptionsModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            subscriptionsModule = module;
            // The activity presenter and the page presenter are built from one
            // subscriptionManagerProvider.
            subscriptionsPresenterProvider = SubscriptionsPresenterFactory.create(MembersInjectors.<SubscriptionsPresenter>noOp(), component.subscriptionManagerProvider);
            subscriptionsActivityMembersInjector = SubscriptionsActivityMembersInjector.create(subscriptionsPresenterProvider);
            subscriptionsPagePresenterProvider = SubscriptionsPagePresenterFactory.create(MembersInjectors.<SubscriptionsPagePresenter>noOp(), component.subscriptionManagerProvider);
            providePresenterProvider = ProvideSubscriptionsPagePresenterFactory.create(subscriptionsModule, subscriptionsPagePresenterProvider);
            subscriptionsPageMembersInjector = SubscriptionsPageMembersInjector.create(providePresenterProvider, component.configStoreProvider);
        }

        @Override
        public final void injectActivity(SubscriptionsActivity activity) {
            subscriptionsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public final void injectPage(SubscriptionsPage page) {
            subscriptionsPageMembersInjector.injectMembers(page);
        }
    }

    final class ShuffleMessageSubcomponentImpl implements ShuffleMessageBinder {
        private FoodComponent component = FoodComponent.this;
        private final ShuffleMessageModule shuffleMessageModule;
        private Provider<ShuffleMessageMapper> shuffleMessageMapperProvider;
        private Provider<ShuffleMessageInteractor> shuffleMessageInteractorProvider;
        private Provider<ShuffleMessagePresenter> shuffleMessagePresenterProvider;
        private Provider<ShuffleMessageContract.Presenter> providePresenterProvider;
        private MembersInjector<ShuffleMessageView> shuffleMessageViewMembersInjector;

        ShuffleMessageSubcomponentImpl(ShuffleMessageModule module, byte b) {
            this(module);
        }

        private ShuffleMessageSubcomponentImpl(ShuffleMessageModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            shuffleMessageModule = module;
            // The mapper uses component.cartStoreProvider, which is not wrapped in a cache.
            shuffleMessageMapperProvider = ShuffleMessageMapperFactory.create(component.cartStoreProvider);
            shuffleMessageInteractorProvider = ShuffleMessageInteractorFactory.create(shuffleMessageMapperProvider);
            shuffleMessagePresenterProvider = ShuffleMessagePresenterFactory.create(MembersInjectors.<ShuffleMessagePresenter>noOp(),
                    shuffleMessageInteractorProvider);
            providePresenterProvider = ProvideShuffleMessagePresenterFactory.create(shuffleMessageModule, shuffleMessagePresenterProvider);
            shuffleMessageViewMembersInjector = ShuffleMessageViewMembersInjector.create(providePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void bind(ShuffleMessageView view) {
            shuffleMessageViewMembersInjector.injectMembers(view);
        }
    }

    final class ReorderSubcomponentImpl implements ReorderInjector {
        private FoodComponent component = FoodComponent.this;
        private final ReorderModule reorderModule;
        private Provider<UserActionHandler> reorderPresenterProvider;
        private MembersInjector<ReorderPage> reorderPageMembersInjector;
        private Provider<ReorderShimmerPresenter> reorderShimmerPresenterProvider;
        private MembersInjector<ReorderShimmerPage> reorderShimmerPageMembersInjector;

        ReorderSubcomponentImpl(ReorderModule module, byte b) {
            this(module);
        }

        private ReorderSubcomponentImpl(ReorderModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            reorderModule = module;
            // The page presenter and the shimmer presenter both read
            // component.reorderManagerProvider.
            reorderPresenterProvider = ReorderPresenterFactory.create(MembersInjectors.<UserActionHandler>noOp(), component.reorderManagerProvider);
            reorderPageMembersInjector = ReorderPageMembersInjector.create(component.foodRouterProvider, reorderPresenterProvider);
            reorderShimmerPresenterProvider = ReorderShimmerPresenterFactory.create(MembersInjectors.<ReorderShimmerPresenter>noOp(), component.reorderManagerProvider);
            reorderShimmerPageMembersInjector = ReorderShimmerPageMembersInjector.create(reorderShimmerPresenterProvider);
        }

        @Override
        public final void injectReorderPage(ReorderPage page) {
            reorderPageMembersInjector.injectMembers(page);
        }

        @Override
        public final void injectReorderShimmerPage(ReorderShimmerPage page) {
            reorderShimmerPageMembersInjector.injectMembers(page);
        }
    }

    final class RestaurantSharingSubcomponentImpl implements RestaurantMessageBinder {
        private FoodComponent component = FoodComponent.this;
        private final RestaurantSharingModule restaurantSharingModule;
        private Provider<RestaurantMessagePresenter> restaurantMessagePresenterProvider;
        private Provider<RestaurantMessageViewContract.Presenter> providePresenterProvider;
        private MembersInjector<RestaurantMessageView> restaurantMessageViewMembersInjector;

        RestaurantSharingSubcomponentImpl(RestaurantSharingModule module, byte b) {
            this(module);
        }

        private RestaurantSharingSubcomponentImpl(RestaurantSharingModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            restaurantSharingModule = module;
            // The sharing presenter uses the same shareMessageBuilderProvider as the message view
            // in the restaurant profile subcomponent.
            restaurantMessagePresenterProvider = RestaurantMessagePresenterFactory.create(MembersInjectors.<RestaurantMessagePresenter>noOp(),
                    component.shareMessageBuilderProvider);
            providePresenterProvider = RestaurantSharingMessagePresenterFactory.create(restaurantSharingModule, restaurantMessagePresenterProvider);
            restaurantMessageViewMembersInjector = RestaurantMessageViewMembersInjector.create(providePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void bind(RestaurantMessageView view) {
            restaurantMessageViewMembersInjector.injectMembers(view);
        }
    }

    final class RestaurantProfileSubcomponentImpl implements PageVisitor {
        private FoodComponent component = FoodComponent.this;
        private final RestaurantProfileModule restaurantProfileModule;
        private Provider<RestaurantProfileShimmerPresenter> shimmerPresenterProvider;
        private Provider<RestaurantProfileShimmerContract.Presenter> provideShimmerPresenterProvider;
        private MembersInjector<RestaurantProfileShimmerPage> shimmerPageMembersInjector;
        private Provider<RestaurantProfilePresenter> profilePresenterProvider;
        private Provider<RestaurantProfileContract.Presenter> provideProfilePresenterProvider;
        private MembersInjector<RestaurantProfilePage> profilePageMembersInjector;
        private Provider<RestaurantDetailsPresenter> detailsPresenterProvider;
        private Provider<RestaurantDetailsContract.Presenter> provideDetailsPresenterProvider;
        private MembersInjector<RestaurantDetailsPage> detailsPageMembersInjector;
        private Provider<ManualOrderPresenter> manualOrderPresenterProvider;
        private Provider<ManualOrderContract.Presenter> provideManualOrderPresenterProvider;
        private MembersInjector<ManualOrderPage> manualOrderPageMembersInjector;
        private Provider<SearchDishesPresenter> searchDishesPresenterProvider;
        private Provider<SearchDishesContract.Presenter> provideSearchDishesPresenterProvider;
        private MembersInjector<SearchDishesPage> searchDishesPageMembersInjector;
        private Provider<RestaurantMessagePresenter> restaurantMessagePresenterProvider;
        private Provider<RestaurantMessageViewContract.Presenter> provideRestaurantMessagePresenterProvider;
        private MembersInjector<RestaurantMessageView> restaurantMessageViewMembersInjector;

        RestaurantProfileSubcomponentImpl(RestaurantProfileModule module, byte b) {
            this(module);
        }

        private RestaurantProfileSubcomponentImpl(RestaurantProfileModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            // All five profile-screen presenters take the one restaurantManagerProvider of the
            // outer component.
            restaurantProfileModule = module;
            shimmerPresenterProvider = RestaurantProfileShimmerPresenterFactory.create(MembersInjectors.<RestaurantProfileShimmerPresenter>noOp(),
                    component.restaurantManagerProvider);
            provideShimmerPresenterProvider = ProvideRestaurantProfileShimmerPresenterFactory.create(restaurantProfileModule, shimmerPresenterProvider);
            shimmerPageMembersInjector = RestaurantProfileShimmerPageMembersInjector.create(provideShimmerPresenterProvider);
            profilePresenterProvider = RestaurantProfilePresenterFactory.create(MembersInjectors.<RestaurantProfilePresenter>noOp(),
                    component.restaurantManagerProvider);
            provideProfilePresenterProvider = ProvideRestaurantProfilePresenterFactory.create(restaurantProfileModule, profilePresenterProvider);
            profilePageMembersInjector = RestaurantProfilePageMembersInjector.create(provideProfilePresenterProvider, component.foodRouterProvider, component.featureConfigProvider);
            detailsPresenterProvider = RestaurantDetailsPresenterFactory.create(MembersInjectors.<RestaurantDetailsPresenter>noOp(),
                    component.restaurantManagerProvider, component.configStoreProvider);
            provideDetailsPresenterProvider = ProvideRestaurantDetailsPresenterFactory.create(restaurantProfileModule, detailsPresenterProvider);
            detailsPageMembersInjector = RestaurantDetailsPageMembersInjector.create(provideDetailsPresenterProvider);
            manualOrderPresenterProvider = ManualOrderPresenterFactory.create(MembersInjectors.<ManualOrderPresenter>noOp(),
                    component.restaurantManagerProvider);
            provideManualOrderPresenterProvider = ProvideManualOrderPresenterFactory.create(restaurantProfileModule, manualOrderPresenterProvider);
            manualOrderPageMembersInjector = ManualOrderPageMembersInjector.create(provideManualOrderPresenterProvider);
            searchDishesPresenterProvider = SearchDishesPresenterFactory.create(MembersInjectors.<SearchDishesPresenter>noOp(),
                    component.restaurantManagerProvider);
            provideSearchDishesPresenterProvider = ProvideSearchDishesPresenterFactory.create(restaurantProfileModule, searchDishesPresenterProvider);
            searchDishesPageMembersInjector = SearchDishesPageMembersInjector.create(provideSearchDishesPresenterProvider);
            // The message view here gets its presenter through
            // RestaurantProfileMessagePresenterFactory and this module, not through the sharing
            // module.
            restaurantMessagePresenterProvider = RestaurantMessagePresenterFactory.create(MembersInjectors.<RestaurantMessagePresenter>noOp(),
                    component.shareMessageBuilderProvider);
            provideRestaurantMessagePresenterProvider = RestaurantProfileMessagePresenterFactory.create(restaurantProfileModule, restaurantMessagePresenterProvider);
            restaurantMessageViewMembersInjector = RestaurantMessageViewMembersInjector.create(provideRestaurantMessagePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void visitRestaurantProfileShimmerPage(RestaurantProfileShimmerPage page) {
            shimmerPageMembersInjector.injectMembers(page);
        }

        @Override
        public final void visitRestaurantProfilePage(RestaurantProfilePage page) {
            profilePageMembersInjector.injectMembers(page);
        }

        @Override
        public final void visitRestaurantDetailsPage(RestaurantDetailsPage page) {
            detailsPageMembersInjector.injectMembers(page);
        }

        @Override
        public final void visitManualOrderPage(ManualOrderPage page) {
            manualOrderPageMembersInjector.injectMembers(page);
        }

        @Override
        public final void visitSearchDishesPage(SearchDishesPage page) {
            searchDishesPageMembersInjector.injectMembers(page);
        }
    }

    final class OrderSummarySubcomponentImpl implements OrderSummaryCallback {
        private FoodComponent component = FoodComponent.this;
        private final OrderSummaryModule orderSummaryModule;
        private Provider<OrderSummaryManager> orderSummaryManagerProvider;
        private Provider<OrderSummaryPresenter> orderSummaryPresenterProvider;
        private Provider<OrderSummaryContract.Presenter> providePresenterProvider;
        private MembersInjector<OrderSummaryDisplayer> orderSummaryDisplayerMembersInjector;

        OrderSummarySubcomponentImpl(OrderSummaryModule module, byte b) {
            this(module);
        }

        private OrderSummarySubcomponentImpl(OrderSummaryModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            orderSummaryModule = module;
            // OrderSummaryDefaultsFactory.create() is made in place, so the summary manager takes
            // nothing from the outer component.
            orderSummaryManagerProvider = OrderSummaryManagerFactory.create(OrderSummaryDefaultsFactory.create());
            orderSummaryPresenterProvider = OrderSummaryPresenterFactory.create(MembersInjectors.<OrderSummaryPresenter>noOp(), orderSummaryManagerProvider);
            providePresenterProvider = ProvideOrderSummaryPresenterFactory.create(orderSummaryModule, orderSummaryPresenterProvider);
            orderSummaryDisplayerMembersInjector = OrderSummaryDisplayerMembersInjector.create(component.foodRouterProvider, component.featureConfigProvider, providePresenterProvider);
        }

        @Override
        public final void show(OrderSummaryDisplayer displayer) {
            orderSummaryDisplayerMembersInjector.injectMembers(displayer);
        }
    }

    final class PostBookingSubcomponentImpl implements PostBookingComponent {
        private FoodComponent component = FoodComponent.this;
        private final PostBookingModule postBookingModule;
        private Provider<PostBookingPresenter> postBookingPresenterProvider;
        private Provider<PostBookingContract.Presenter> providePresenterProvider;
        private MembersInjector<PostBookingPage> postBookingPageMembersInjector;
        private MembersInjector<PostBookingActivity> postBookingActivityMembersInjector;

        PostBookingSubcomponentImpl(PostBookingModule module, byte b) {
            this(module);
        }

        private PostBookingSubcomponentImpl(PostBookingModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            postBookingModule = module;
            // The presenter takes configStoreProvider before postBookingManagerProvider; the
            // factory expects its arguments in this order.
            postBookingPresenterProvider = PostBookingPresenterFactory.create(MembersInjectors.<PostBookingPresenter>noOp(), component.configStoreProvider,
                    component.postBookingManagerProvider);
            providePresenterProvider = ProvidePostBookingPresenterFactory.create(postBookingModule, postBookingPresenterProvider);
            postBookingPageMembersInjector = PostBookingPageMembersInjector.create(providePresenterProvider, component.foodRouterProvider, component.persistStoreProvider, component.analyticsServiceProvider, component.configStoreProvider);
            // The activity is given only the router.
            postBookingActivityMembersInjector = PostBookingActivityMembersInjector.create(component.foodRouterProvider);
        }

        @Override
        public final void injectPage(PostBookingPage page) {
            postBookingPageMembersInjector.injectMembers(page);
        }

        @Override
        public final void injectActivity(PostBookingActivity activity) {
            postBookingActivityMembersInjector.injectMembers(activity);
        }
    }

    final class RatingSubcomponentImpl implements RatingPageListener {
        private FoodComponent component = FoodComponent.this;
        private final RatingModule ratingModule;
        private Provider<RatingPresenter> ratingPresenterProvider;
        private Provider<RatingContract.Presenter> providePresenterProvider;
        private MembersInjector<RatingPage> ratingPageMembersInjector;

        RatingSubcomponentImpl(RatingModule module, byte b) {
            this(module);
        }

        private RatingSubcomponentImpl(RatingModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            ratingModule = module;
            ratingPresenterProvider = RatingPresenterFactory.create(MembersInjectors.<RatingPresenter>noOp(), component.ratingManagerProvider);
            providePresenterProvider = ProvideRatingPresenterFactory.create(ratingModule, ratingPresenterProvider);
            ratingPageMembersInjector = RatingPageMembersInjector.create(providePresenterProvider, component.configStoreProvider);
        }

        @Override
        public final void showRatingPage(RatingPage page) {
            ratingPageMembersInjector.injectMembers(page);
        }
    }

    final class CuisineSubcomponentImpl implements CuisinePageConsumer {
        private FoodComponent component = FoodComponent.this;
        private final CuisineModule cuisineModule;
        private Provider<CuisineViewModel> cuisineManagerProvider;
        private Provider<CuisinePresenter> cuisinePresenterProvider;
        private Provider<CuisineContract.CuisineListPresenter> providePresenterProvider;
        private MembersInjector<CuisinePage> cuisinePageMembersInjector;

        CuisineSubcomponentImpl(CuisineModule module, byte b) {
            this(module);
        }

        private CuisineSubcomponentImpl(CuisineModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            cuisineModule = module;
            // The cuisine manager exists only inside this subcomponent and reads the shared food
            // repository.
            cuisineManagerProvider = CuisineViewModelFactory.create(component.foodRepositoryProvider);
            cuisinePresenterProvider = CuisinePresenterFactory.create(MembersInjectors.<CuisinePresenter>noOp(),
                    cuisineManagerProvider);
            providePresenterProvider = ProvideCuisinePresenterFactory.create(cuisineModule, cuisinePresenterProvider);
            cuisinePageMembersInjector = CuisinePageMembersInjector.create(providePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void accept(CuisinePage page) {
            cuisinePageMembersInjector.injectMembers(page);
        }
    }

    final class FoodHomeSubcomponentImpl implements FoodViewInjector {
        private FoodComponent component = FoodComponent.this;
        private final FoodHomeModule foodHomeModule;
        private MembersInjector<FoodHomeActivity> foodHomeActivityMembersInjector;
        private Provider<HomePresenter> homePresenterProvider;
        private Provider<FoodHomeContract.FoodHomePresenter> providePresenterProvider;
        private MembersInjector<HomePage> homePageMembersInjector;
        private Provider<OngoingOrderStatusPresenter> ongoingOrderStatusPresenterProvider;
        private MembersInjector<OngoingOrderStatusView> ongoingOrderStatusViewMembersInjector;

        FoodHomeSubcomponentImpl(FoodHomeModule module, byte b) {
            this(module);
        }

        private FoodHomeSubcomponentImpl(FoodHomeModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            foodHomeModule = module;
            // The home activity is injected straight from outer providers and has no presenter of
            // its own.
            foodHomeActivityMembersInjector = FoodHomeActivityMembersInjector.create(component.deliveryLocationManagerProvider, component.preferenceStoreProvider);
            homePresenterProvider = HomePresenterFactory.create(MembersInjectors.<HomePresenter>noOp(),
                    component.homeManagerProvider, component.analyticsServiceProvider, component.userStoreProvider, component.featureConfigProvider);
            providePresenterProvider = ProvideHomePresenterFactory.create(foodHomeModule, homePresenterProvider);
            homePageMembersInjector = HomePageMembersInjector.create(component.featureConfigProvider, component.configStoreProvider, providePresenterProvider, component.foodRouterProvider, component.persistStoreProvider);
            ongoingOrderStatusPresenterProvider = OngoingOrderStatusPresenterFactory.create(MembersInjectors.<OngoingOrderStatusPresenter>noOp(),
                    component.orderStatusManagerProvider, component.remoteConfigServiceProvider);
            ongoingOrderStatusViewMembersInjector = OngoingOrderStatusViewMembersInjector.create(ongoingOrderStatusPresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void injectFoodHomeActivity(FoodHomeActivity activity) {
            foodHomeActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public final void injectHomePage(HomePage page) {
            homePageMembersInjector.injectMembers(page);
        }

        @Override
        public final void injectOngoingOrderStatusView(OngoingOrderStatusView view) {
            ongoingOrderStatusViewMembersInjector.injectMembers(view);
        }
    }

    final class CheckOutSubcomponentImpl implements DeliveryLocationCallback {
        private FoodComponent component = FoodComponent.this;
        private final CheckOutModule checkOutModule;
        private Provider<CheckOutPresenter> checkOutPresenterProvider;
        private Provider<CheckOutContract.Presenter> provideCheckOutPresenterProvider;
        private MembersInjector<CheckOutDelegate> checkOutDelegateMembersInjector;
        private Provider<DeliveryLocationSelectorPresenter> locationSelectorPresenterProvider;
        private Provider<DeliveryLocationSelectorContract.Presenter> provideLocationSelectorPresenterProvider;
        private MembersInjector<DeliverySelectorContainer> deliverySelectorContainerMembersInjector;
        private Provider<SelectLocationViaMapPresenter> selectLocationViaMapPresenterProvider;
        private MembersInjector<SelectLocationViaMapView> selectLocationViaMapViewMembersInjector;
        private Provider<DeliveryLocationPresenter> deliveryLocationPresenterProvider;
        private Provider<DeliveryLocationContract.Presenter> provideDeliveryLocationPresenterProvider;
        private MembersInjector<FullSizedDeliveryLocationView> fullSizedDeliveryLocationViewMembersInjector;
        private MembersInjector<CompactDeliveryLocationView> compactDeliveryLocationViewMembersInjector;

        CheckOutSubcomponentImpl(CheckOutModule module, byte b) {
            this(module);
        }

        private CheckOutSubcomponentImpl(CheckOutModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            checkOutModule = module;
            // The checkout presenter uses the outer checkoutManagerProvider, which holds the
            // voucher manager.
            checkOutPresenterProvider = CheckOutPresenterFactory.create(MembersInjectors.<CheckOutPresenter>noOp(),
                    component.configStoreProvider, component.checkoutManagerProvider, component.featureConfigProvider);
            provideCheckOutPresenterProvider = ProvideCheckOutPresenterFactory.create(checkOutModule, checkOutPresenterProvider);
            checkOutDelegateMembersInjector = CheckOutDelegateMembersInjector.create(provideCheckOutPresenterProvider, component.foodRouterProvider, component.featureConfigProvider, component.configStoreProvider);
            // The location selector, the map picker and the delivery location presenters all read
            // the one deliveryLocationManagerProvider.
            locationSelectorPresenterProvider = DeliveryLocationSelectorPresenterFactory.create(MembersInjectors.<DeliveryLocationSelectorPresenter>noOp(),
                    component.deliveryLocationManagerProvider);
            provideLocationSelectorPresenterProvider = ProvideDeliveryLocationSelectorPresenterFactory.create(checkOutModule, locationSelectorPresenterProvider);
            deliverySelectorContainerMembersInjector = DeliverySelectorContainerMembersInjector.create(provideLocationSelectorPresenterProvider);
            selectLocationViaMapPresenterProvider = SelectLocationViaMapPresenterFactory.create(MembersInjectors.<SelectLocationViaMapPresenter>noOp(),
                    component.deliveryLocationManagerProvider);
            selectLocationViaMapViewMembersInjector = SelectLocationViaMapViewMembersInjector.create(selectLocationViaMapPresenterProvider);
            deliveryLocationPresenterProvider = DeliveryLocationPresenterFactory.create(MembersInjectors.<DeliveryLocationPresenter>noOp(),
                    component.deliveryLocationManagerProvider);
            provideDeliveryLocationPresenterProvider = ProvideDeliveryLocationPresenterFactory.create(checkOutModule, deliveryLocationPresenterProvider);
            // Full-sized and compact delivery location views use the same presenter provider from
            // checkOutModule.
            fullSizedDeliveryLocationViewMembersInjector = FullSizedDeliveryLocationViewMembersInjector.create(provideDeliveryLocationPresenterProvider);
            compactDeliveryLocationViewMembersInjector = CompactDeliveryLocationViewMembersInjector.create(provideDeliveryLocationPresenterProvider);
        }

        @Override
        public final void bindCheckOut(CheckOutDelegate delegate) {
            checkOutDelegateMembersInjector.injectMembers(delegate);
        }

        @Override
        public final void bindSelectorContainer(DeliverySelectorContainer container) {
            deliverySelectorContainerMembersInjector.injectMembers(container);
        }

        @Override
        public final void bindMapSelector(SelectLocationViaMapView view) {
            selectLocationViaMapViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void bindFullSizedLocation(FullSizedDeliveryLocationView view) {
            fullSizedDeliveryLocationViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void bindCompactLocation(CompactDeliveryLocationView view) {
            compactDeliveryLocationViewMembersInjector.injectMembers(view);
        }
    }

    final class ShufflePageSubcomponentImpl implements ShufflePageComponent {
        private FoodComponent component = FoodComponent.this;
        private final ShufflePageModule shufflePageModule;
        private Provider<ShufflePagePresenter> shufflePagePresenterProvider;
        private Provider<ShufflePageContract.Presenter> providePresenterProvider;
        private MembersInjector<ShufflePage> shufflePageMembersInjector;

        ShufflePageSubcomponentImpl(ShufflePageModule module, byte b) {
            this(module);
        }

        private ShufflePageSubcomponentImpl(ShufflePageModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            shufflePageModule = module;
            // The shuffle page reads restaurants through the loader, the same one search and the
            // restaurant list use.
            shufflePagePresenterProvider = ShufflePagePresenterFactory.create(MembersInjectors.<ShufflePagePresenter>noOp(), component.restaurantsLoaderProvider);
            providePresenterProvider = ProvideShufflePagePresenterFactory.create(shufflePageModule, shufflePagePresenterProvider);
            shufflePageMembersInjector = ShufflePageMembersInjector.create(providePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void injectPage(ShufflePage page) {
            shufflePageMembersInjector.injectMembers(page);
        }
    }

    final class RestaurantsSubcomponentImpl implements RestaurantsActivityInjector {
        private FoodComponent component = FoodComponent.this;
        private final RestaurantsModule restaurantsModule;
        private Provider<RestaurantsPresenter> restaurantsPresenterProvider;
        private Provider<RestaurantsPresentationContract.Presenter> providePresenterProvider;
        private MembersInjector<RestaurantsActivity> restaurantsActivityMembersInjector;

        RestaurantsSubcomponentImpl(RestaurantsModule module, byte b) {
            this(module);
        }

        private RestaurantsSubcomponentImpl(RestaurantsModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            restaurantsModule = module;
            restaurantsPresenterProvider = RestaurantsPresenterFactory.create(MembersInjectors.<RestaurantsPresenter>noOp(), component.restaurantsListManagerProvider);
            providePresenterProvider = ProvideRestaurantsPresenterFactory.create(restaurantsModule, restaurantsPresenterProvider);
            restaurantsActivityMembersInjector = RestaurantsActivityMembersInjector.create(component.foodRouterProvider, providePresenterProvider);
        }

        @Override
        public final void inject(RestaurantsActivity activity) {
            restaurantsActivityMembersInjector.injectMembers(activity);
        }
    }

    final class FiltersSubcomponentImpl implements FilterPageCallback {
        private FoodComponent component = FoodComponent.this;
        private final FiltersModule filtersModule;
        private Provider<FilterPresenter2> filterShimmerPresenterProvider;
        private Provider<FilterPresentationContract.Shimmer.Presenter> provideShimmerPresenterProvider;
        private MembersInjector<FilterShimmerPage> filterShimmerPageMembersInjector;
        private Provider<FilterPresenter> filterContentPresenterProvider;
        private Provider<FilterPresentationContract.Content.Presenter> provideContentPresenterProvider;
        private MembersInjector<FilterContentPage> filterContentPageMembersInjector;
        private Provider<FilterTrayPresenter> fullFilterPresenterProvider;
        private Provider<FilterPresentationContract.TrayContent.Presenter> provideTrayContentPresenterProvider;
        private MembersInjector<FullFilterPage> fullFilterPageMembersInjector;

        FiltersSubcomponentImpl(FiltersModule module, byte b) {
            this(module);
        }

        private FiltersSubcomponentImpl(FiltersModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            filtersModule = module;
            // The shimmer, content and tray presenters all read the same filterManagerProvider.
            filterShimmerPresenterProvider = ShuffleFactory2.create(MembersInjectors.<FilterPresenter2>noOp(),
                    component.filterManagerProvider);
            provideShimmerPresenterProvider = ProvideFilterShimmerPresenterFactory.create(filtersModule, filterShimmerPresenterProvider);
            filterShimmerPageMembersInjector = FilterShimmerPageMembersInjector.create(provideShimmerPresenterProvider);
            filterContentPresenterProvider = BookingViewModel_Factory.create(MembersInjectors.<FilterPresenter>noOp(),
                    component.filterManagerProvider);
            provideContentPresenterProvider = ProvideFilterContentPresenterFactory.create(filtersModule, filterContentPresenterProvider);
            filterContentPageMembersInjector = FilterContentPageMembersInjector.create(provideContentPresenterProvider);
            fullFilterPresenterProvider = InjectedAdapterFactory.create(MembersInjectors.<FilterTrayPresenter>noOp(),
                    component.filterManagerProvider);
            provideTrayContentPresenterProvider = ProvideFullFilterPresenterFactory.create(filtersModule, fullFilterPresenterProvider);
            fullFilterPageMembersInjector = FullFilterPageMembersInjector.create(provideTrayContentPresenterProvider);
        }

        @Override
        public final void inject(FilterShimmerPage page) {
            filterShimmerPageMembersInjector.injectMembers(page);
        }

        @Override
        public final void inject(FilterContentPage page) {
            filterContentPageMembersInjector.injectMembers(page);
        }

        @Override
        public final void inject(FullFilterPage page) {
            fullFilterPageMembersInjector.injectMembers(page);
        }
    }

    final class RestaurantHomeSubcomponentImpl implements RestaurantHomeComponent {
        private FoodComponent component = FoodComponent.this;
        private final RestaurantHomeModule restaurantHomeModule;
        private Provider<MiniCartPresenter> miniCartPresenterProvider;
        private MembersInjector<MiniCartView> miniCartViewMembersInjector;
        private MembersInjector<CallButton> callButtonMembersInjector;
        private MembersInjector<RestaurantDetailsView> restaurantDetailsViewMembersInjector;
        private Provider<ManualOrderViewPresenter> manualOrderViewPresenterProvider;
        private MembersInjector<ManualOrderView> manualOrderViewMembersInjector;
        private MembersInjector<DishListView> dishListViewMembersInjector;
        private MembersInjector<RestaurantHomeView> restaurantHomeViewMembersInjector;
        private MembersInjector<DishView> dishViewMembersInjector;
        private MembersInjector<InputDishView> inputDishViewMembersInjector;
        private MembersInjector<DishDetailView> dishDetailViewMembersInjector;

        RestaurantHomeSubcomponentImpl(RestaurantHomeModule module, byte b) {
            this(module);
        }

        private RestaurantHomeSubcomponentImpl(RestaurantHomeModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            restaurantHomeModule = module;
            // The mini cart presenter has no MembersInjectors argument, unlike most presenters
            // here.
            miniCartPresenterProvider = MiniCartPresenterFactory.create(component.userStoreProvider, component.configStoreProvider);
            miniCartViewMembersInjector = MiniCartViewMembersInjector.create(miniCartPresenterProvider, component.foodRouterProvider);
            callButtonMembersInjector = CallButtonMembersInjector.create(component.foodRouterProvider);
            restaurantDetailsViewMembersInjector = RestaurantDetailsViewMembersInjector.create(component.deliveryLocationManagerProvider, component.configStoreProvider);
            manualOrderViewPresenterProvider = ManualOrderViewPresenterFactory.create(component.restaurantManagerProvider);
            manualOrderViewMembersInjector = ManualOrderViewMembersInjector.create(manualOrderViewPresenterProvider, component.foodRouterProvider);
            dishListViewMembersInjector = DishListViewMembersInjector.create(component.foodRouterProvider);
            restaurantHomeViewMembersInjector = RestaurantHomeViewMembersInjector.create(component.foodRouterProvider, component.configStoreProvider);
            dishViewMembersInjector = DishViewMembersInjector.create(component.configStoreProvider);
            inputDishViewMembersInjector = InputDishViewMembersInjector.create(component.configStoreProvider);
            dishDetailViewMembersInjector = DishDetailViewMembersInjector.create(component.configStoreProvider);
        }

        @Override
        public final void inject(MiniCartView view) {
            miniCartViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void inject(CallButton button) {
            callButtonMembersInjector.injectMembers(button);
        }

        @Override
        public final void inject(RestaurantDetailsView view) {
            restaurantDetailsViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void inject(ManualOrderView view) {
            manualOrderViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void inject(DishListView view) {
            dishListViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void inject(RestaurantHomeView view) {
            restaurantHomeViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void inject(DishView view) {
            dishViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void inject(InputDishView view) {
            inputDishViewMembersInjector.injectMembers(view);
        }

        @Override
        public final void inject(DishDetailView view) {
            dishDetailViewMembersInjector.injectMembers(view);
        }
    }

    final class SearchSubcomponentImpl implements SearchActivityInjector {
        private FoodComponent component = FoodComponent.this;
        private final SearchModule searchModule;
        private Provider<SearchPresenter> searchPresenterProvider;
        private Provider<SearchContract.Presenter> providePresenterProvider;
        private MembersInjector<SearchActivity> searchActivityMembersInjector;

        SearchSubcomponentImpl(SearchModule module, byte b) {
            this(module);
        }

        private SearchSubcomponentImpl(SearchModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            searchModule = module;
            // The search presenter takes its manager from the outer component, so filter state is
            // shared with the other users of filterManagerProvider.
            searchPresenterProvider = SearchDataFactory.create(MembersInjectors.<SearchPresenter>noOp(), component.searchManagerProvider,
                    component.configStoreProvider, component.featureConfigProvider);
            providePresenterProvider = ProvideSearchPresenterFactory.create(searchModule, searchPresenterProvider);
            searchActivityMembersInjector = SearchActivityMembersInjector.create(providePresenterProvider);
        }

        @Override
        public final void inject(SearchActivity activity) {
            searchActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Bridges to the tracker from appComponent. A null value fails on each get() with a
     * NullPointerException, not when FoodComponent is built.
     */
    static final class AnalyticsTrackerProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
            if (analyticsTracker == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return analyticsTracker;
        }

        AnalyticsTrackerProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * There is no null check here, so a null from appComponent reaches the consumers unchanged.
     */
    static final class ShareHandlerProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            return appComponent.shareHandler();
        }

        ShareHandlerProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Each get() asks appComponent again; the result is not kept here.
     */
    static final class NavigatorProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            Navigator navigator = appComponent.navigator();
            if (navigator == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return navigator;
        }

        NavigatorProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class EventBusProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            EventBus bus = appComponent.eventBus();
            if (bus == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return bus;
        }

        EventBusProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class UserSessionProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            UserSession userSession = appComponent.userSession();
            if (userSession == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return userSession;
        }

        UserSessionProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class GsonProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            Gson gson = appComponent.gson();
            if (gson == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return gson;
        }

        GsonProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class RetrofitProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            Retrofit retrofit = appComponent.retrofit();
            if (retrofit == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return retrofit;
        }

        RetrofitProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class RemoteConfigSourceProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            RemoteConfigSource remoteConfigSource = appComponent.remoteConfigSource();
            if (remoteConfigSource == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return remoteConfigSource;
        }

        RemoteConfigSourceProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * The Context comes from appComponent, and FoodComponent keeps no reference of its own.
     */
    static final class ContextProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            Context context = appComponent.context();
            if (context == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return context;
        }

        ContextProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    static final class LocationRepositoryProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            LocationRepository locationRepository = appComponent.locationRepository();
            if (locationRepository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return locationRepository;
        }

        LocationRepositoryProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Holds the inputs for FoodComponent. appComponent and consentSheetSdk must be set, and the
     * module fields fall back to new instances.
     */
    static final class Builder implements ScreenComponent.Builder {
        AppComponent3 appComponent;
        ConsentSheetSdk consentSheetSdk;
        FoodBridgeModule foodBridgeModule;
        GfRepositoryModule gfRepositoryModule;
        GfConfigModule gfConfigModule;
        GfNetworkModule gfNetworkModule;
        GfUtilityModule gfUtilityModule;

        private Builder() {}

        Builder(byte b) {
            this();
        }

        @Override
        public final ScreenComponent.Builder appComponent(AppComponent3 appComponent) {
            // Setters reject null at once, so build() can only find these fields unset, never set
            // to null.
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Missing modules are replaced with new ones before the required inputs are checked. A
         * build() that fails still leaves those defaults in the builder.
         */
        @Override
        public final ScreenComponent build() {
            if (gfConfigModule == null) {
                gfConfigModule = new GfConfigModule();
            }
            if (gfNetworkModule == null) {
                gfNetworkModule = new GfNetworkModule();
            }
            if (gfRepositoryModule == null) {
                gfRepositoryModule = new GfRepositoryModule();
            }
            if (gfUtilityModule == null) {
                gfUtilityModule = new GfUtilityModule();
            }
            if (foodBridgeModule == null) {
                foodBridgeModule = new FoodBridgeModule();
            }
            // appComponent is required because every bridge provider reads from it. Its absence
            // fails with an IllegalStateException naming the class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent3.class.getCanonicalName() + " must be set");
            }
            // consentSheetSdk has no default; the feature config factory takes it through
            // consentSheetSdkProvider.
            if (consentSheetSdk == null) {
                throw new IllegalStateException(ConsentSheetSdk.class.getCanonicalName() + " must be set");
            }
            return new FoodComponent(this, (byte) 0);
        }

        @Override
        public final ScreenComponent.Builder consentSheetSdk(ConsentSheetSdk consentSheetSdk) {
            if (consentSheetSdk == null) {
                throw new NullPointerException();
            }
            this.consentSheetSdk = consentSheetSdk;
            return this;
        }
    }
}
