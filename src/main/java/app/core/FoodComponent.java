/*
 * Builds the food feature's object graph on top of an AppComponent3 and a ConsentSheetSdk, then
 * fills fields of the feature's activities, fragments, views and pages. Builder.build() supplies
 * default modules, checks the two required inputs and calls the constructor, which assigns every
 * provider field once, in dependency order. Providers wrapped in DoubleCheck hand out one instance
 * per FoodComponent, while lambda providers build a new object on each get(). Each screen calls a
 * factory method with its module to get a nested subcomponent. The subcomponent reads the outer
 * providers through its component field, so objects cached here are shared by every screen made
 * from this component.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.compat.deps.BaseCompatModule;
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
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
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
     * Set once when the class loads. It is true when the runtime has assertions off for this
     * class, and then the constructor skips its null check on the builder. With assertions on, the
     * check runs and a null builder raises AssertionError before any field is touched.
     */
    private static boolean assertionsDisabled = !FoodComponent.class.desiredAssertionStatus();
    /**
     * Made per component instead of being taken from the Builder, so each FoodComponent has its
     * own instance. It is passed only to navigatorProvider, which the cached router is built from.
     */
    private final BaseCompatModule baseCompatModule = new BaseCompatModule();
    /**
     * Each provider field below is assigned exactly once, in the constructor, and is not
     * reassigned afterwards. Go by the generic type, not the field name, to see what get()
     * returns: this one yields the LanguageResolver read from AppComponent3.userService().
     */
    private Provider<LanguageResolver> locationRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<LocalizedStringProvider> remoteConfigSourceProvider;
    private Provider<FirebaseServiceHolder> remoteConfigServiceProvider;
    private Provider<FoodExperiments> localConfigProvider;
    private Provider<ConsentSheetSdk> consentSheetSdkProvider;
    private Provider<FeatureConfig> featureConfigProvider;
    private Provider<LocalConfig> configStoreProvider;
    /**
     * Raw Retrofit from the app component, not cached here. Each network API provider built from
     * it is wrapped in DoubleCheck, so callers of an API provider share one API object even though
     * this provider is read by every one of them.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<SocialApi> socialApiProvider;
    private Provider<Gson> gsonProvider;
    private Provider<FoodPreference> preferenceStoreProvider;
    private Provider<PersistStore> persistStoreProvider;
    private Provider<SocialApi2> socialRepositoryProvider;
    private Provider<SocialShareUseCase> socialInteractorProvider;
    private Provider<CartService> userStoreProvider;
    private Provider<LocationComponentApi> userSessionProvider;
    private Provider<FoodLocationService> sessionHelperProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<ChatSession> homeEventTrackerProvider;
    private Provider<BookingAnalyticsService.StoreListener> orderLocationEventsProvider;
    private Provider<RideAPI.CardSelectionTracker> rideEventsProvider;
    private Provider<ChatSession.SessionListener> bannerEventsProvider;
    private Provider<RideEstimateView.PayLaterStore> appInfoSourceProvider;
    private Provider<BookingAnalyticsService> orderEventTrackerProvider;
    private Provider<ChatRepository> locationEventTrackerProvider;
    private Provider<ChatSession.ReorderWorkflowState> sessionEventsProvider;
    private Provider<ChatSession.SessionCallback> restaurantEventsProvider;
    private Provider<ChatSession.SessionEvents> searchEventsProvider;
    private Provider<RideWavePresenter.Dependencies> socialEventsProvider;
    private Provider<BookingAnalyticsService.StoreHelper> deliveryEventsProvider;
    private Provider<ChatSession.SessionHandler> shuffleEventsProvider;
    private Provider<CancelFeePresenter.CancelFeeView.AnalyticsConfig> voucherEventsProvider;
    private Provider<ChatSession.SessionStore> filterEventsProvider;
    private Provider<BookingAnalyticsService.StoreCache> cartEventsProvider;
    private Provider<ChatSession.SessionFactory> cuisineEventsProvider;
    private Provider<BookingAnalyticsService.StoreConfig> checkoutEventsProvider;
    private Provider<ChatManager> ratingEventTrackerProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<ContextualEventTracker> navigatorProvider;
    private Provider<FoodRouter> foodRouterProvider;
    /**
     * Each MembersInjector holds the providers for one target class and writes that target's
     * fields when the matching inject method passes an instance. The same injector object serves
     * every instance of its class, so two fragments injected one after the other both receive the
     * cached router and analytics.
     */
    private MembersInjector<FoodSocialFavouritesFragment> foodSocialFavouritesFragmentMembersInjector;
    private MembersInjector<FoodSocialActivity> foodSocialActivityMembersInjector;
    private MembersInjector<FoodLikesActivity> foodLikesActivityMembersInjector;
    private MembersInjector<FoodFollowingActivity> foodFollowingActivityMembersInjector;
    private Provider<CustomerService> shareHandlerProvider;
    private MembersInjector<FoodSocialFeedFragment> foodSocialFeedFragmentMembersInjector;
    private Provider<FoodApi> foodApiProvider;
    private Provider<RecentSearchStore> localRepositoryProvider;
    private Provider<DealsApi> dealsApiProvider;
    private Provider<DealsRepository> dealsRepositoryProvider;
    private Provider<MichelinApi> michelinApiProvider;
    private Provider<RatingRepository> michelinRepositoryProvider;
    private Provider<PoiApi> poiApiProvider;
    private Provider<PoiRepository> poiRepositoryProvider;
    private Provider<CardApi> cardApiProvider;
    private Provider<AssetManager> assetManagerProvider;
    private Provider<Estimate.AssetReader> cardAssetsLoaderProvider;
    private Provider<CardRepository> cardRepositoryProvider;
    private Provider<PreBookingApi> preBookingApiProvider;
    private Provider<PreBookingRepository> preBookingRepositoryProvider;
    private Provider<PostBookingApi> postBookingApiProvider;
    private Provider<OngoingBookingStore> postBookingRepositoryProvider;
    private Provider<BookingCancelDataSource> orderHistoryRepositoryProvider;
    private Provider<SubscriptionApi> subscriptionApiProvider;
    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    private Provider<PoiMetadataAdapter.FoodRepository> foodRepositoryProvider;
    private Provider<VoucherManager> voucherConfigProvider;
    private Provider<VoucherController> voucherManagerProvider;
    private Provider<VoucherPresenter> voucherPresenterProvider;
    private MembersInjector<VoucherBar> voucherBarMembersInjector;
    private MembersInjector<CrossSellCardView> crossSellCardViewMembersInjector;
    private Provider<SubscriptionStateMapper> subscriptionConfigProvider;
    private Provider<SubscriptionStatusLoader> subscriptionManagerProvider;
    private Provider<SubscriptionBarController> subscriptionBarPresenterProvider;
    private MembersInjector<SubscriptionBar> subscriptionBarMembersInjector;
    private MembersInjector<GoFoodDeepLinkHandler> goFoodDeepLinkHandlerMembersInjector;
    private Provider<NotificationHandler> notificationHandlerProvider;
    private Provider<EventLogger> analyticsTrackerProvider;
    private Provider<AnalyticsEventHandler2> analyticsEventHandlerProvider;
    private Provider<ShuffleCardMapper> cartStoreProvider;
    private Provider<ShuffleStateHolder> cartValidatorProvider;
    private Provider<DestinationLocationController> deliveryLocationManagerProvider;
    private Provider<FilterApi> filterApiProvider;
    private Provider<FoodFilterSource> restaurantSearchFilterSourceProvider;
    private Provider<FoodFilterSource> restaurantsListFilterSourceProvider;
    /**
     * Maps each FilteringType to the provider for that type's filter source without calling it;
     * filterSourceMapProvider turns this into a map of built sources.
     */
    private Provider<Map<FilteringType, Provider<FoodFilterSource>>> filterSourceProviderMapProvider;
    private Provider<Map<FilteringType, FoodFilterSource>> filterSourceMapProvider;
    private Provider<FilterStore> restaurantSearchFilterStoreProvider;
    private Provider<FilterStore> restaurantsListFilterStoreProvider;
    private Provider<Map<FilteringType, Provider<FilterStore>>> filterStoreProviderMapProvider;
    private Provider<Map<FilteringType, FilterStore>> filterStoreMapProvider;
    /**
     * One FilterInteractor per component. Search, the restaurants list and loader, the empty
     * filtered search screen and all three filter pages reach it through filterManagerProvider.
     */
    private Provider<FilterInteractor> filterManagerImplProvider;
    private Provider<BaseFilterViewModel> filterManagerProvider;
    private Provider<ShuffleLoader> restaurantsLoaderProvider;
    private Provider<DiscoveryViewModel> cartMapperProvider;
    private Provider<ShuffleController> searchManagerProvider;
    private Provider<RestaurantStore> restaurantConfigProvider;
    private Provider<RestaurantStateManager> restaurantManagerProvider;
    private Provider<ShuffleWorkflowHolder> restaurantsListManagerProvider;
    private Provider<CheckoutPaymentPresenter> checkoutConfigProvider;
    private Provider<CheckoutPresenter> checkoutManagerProvider;
    private Provider<HomeCardsProvider> cartHelperProvider;
    private Provider<HiddenCardsStore> orderHistoryStoreProvider;
    private Provider<HomeCardsController> homeManagerProvider;
    private Provider<OngoingOrderStatusWorkflow> orderStatusManagerProvider;
    private Provider<OrderStore> orderStoreProvider;
    private Provider<RatingFlowDependencies> ratingManagerProvider;
    private Provider<PostBookingReducer> postBookingConfigProvider;
    private Provider<PostBookingPresenter> postBookingManagerProvider;
    /**
     * Cached AppBarOffsetListener.Callback. The restaurant message presenters in both the sharing
     * and the profile subcomponents are built from this provider, so they receive the same
     * callback object.
     */
    private Provider<AppBarOffsetListener.Callback> shareMessageBuilderProvider;
    private Provider<ReorderController> reorderManagerProvider;

    /**
     * Called by Builder.build(); the byte argument carries no data and is ignored.
     */
    FoodComponent(Builder builder, byte b) {
        this(builder);
    }

    /**
     * Assigns every provider and injector field. Order matters for the factory create calls, which
     * receive provider fields as they stand at that moment: moving a line above the assignment of
     * a field it passes would hand the factory null. Lambdas read fields only when get() runs, so
     * they just need those fields set before first use.
     */
    private FoodComponent(Builder builder) {
        // Runs only with assertions enabled. With them off, a null builder fails instead at the
        // first builder field read below, with a NullPointerException.
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        // Not cached: each get() calls appComponent.userService() again and throws
        // NullPointerException if it returns null, so whether callers share one LanguageResolver
        // is up to the app component.
        locationRepositoryProvider = new LocationRepositoryProvider(builder.appComponent);
        contextProvider = new ContextProvider(builder.appComponent);
        remoteConfigSourceProvider = new RemoteConfigSourceProvider(builder.appComponent);
        // Built once from the app component's config source. Feature config, the cart service,
        // several event trackers, the voucher events config, the card repository, the cart helper,
        // the home manager and the order status presenter all reuse this cached object.
        remoteConfigServiceProvider = DoubleCheck.provider(GfConfigFactory2.create(builder.gfConfigModule, remoteConfigSourceProvider));
        // Needs only the context. It is cached and later fed both to feature config and to the
        // checkout event tracker.
        localConfigProvider = DoubleCheck.provider(GfConfigFactory3.create(builder.gfConfigModule, contextProvider));
        // Wraps the ConsentSheetSdk given to the builder. build() rejects a missing one, so the
        // value wrapped here is non-null.
        consentSheetSdkProvider = InstanceProvider.of(builder.consentSheetSdk);
        // FeatureConfig depends on the four providers assigned just above and must follow them. It
        // is cached, and getErrorReporter() returns this same object.
        featureConfigProvider = DoubleCheck.provider(GfConfigFactory.create(builder.gfConfigModule, contextProvider, remoteConfigServiceProvider, localConfigProvider, consentSheetSdkProvider));
        // LocalConfig depends on FeatureConfig, so it comes after it. Most injectors and many
        // managers read it, which makes it one of the most shared objects in the graph.
        configStoreProvider = DoubleCheck.provider(ConfigStoreFactory.create(builder.gfConfigModule, contextProvider, featureConfigProvider));
        retrofitProvider = new RetrofitProvider(builder.appComponent);
        // First cached network API; every later API provider follows the same pattern of module
        // plus retrofitProvider.
        socialApiProvider = DoubleCheck.provider(SocialApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // Gson is taken from the app component on each get(); only the persist store reads it, and
        // that store is cached.
        gsonProvider = new GsonProvider(builder.appComponent);
        // FoodPreference is built from the context and cached. persistStoreProvider on the next
        // line needs it, so the two lines cannot swap.
        preferenceStoreProvider = DoubleCheck.provider(GfRepositoryFactory2.create(builder.gfRepositoryModule, contextProvider));
        persistStoreProvider = DoubleCheck.provider(GfRepositoryFactory.create(builder.gfRepositoryModule, gsonProvider, preferenceStoreProvider));
        // Takes config store, social API, persist store and preferences; all four are assigned
        // above, which is why this line sits here.
        socialRepositoryProvider = DoubleCheck.provider(SocialRepositoryFactory.create(builder.gfRepositoryModule, configStoreProvider, socialApiProvider, persistStoreProvider, preferenceStoreProvider));
        // Not wrapped in DoubleCheck here, so whether social interactors are shared rests with
        // SocialPresenterFactory. Social injectors and the restaurant, checkout, home and rating
        // managers all read it.
        socialInteractorProvider = SocialPresenterFactory.create(locationRepositoryProvider, socialRepositoryProvider, featureConfigProvider);
        // One CartService per component, built on first get() from the cached preferences and
        // remote config service. The cast gives the lambda its Provider type for
        // DoubleCheck.provider. Cart, checkout, home, post-booking and reorder code all receive
        // this same instance.
        userStoreProvider = DoubleCheck.provider((Provider<CartService>) () -> new CartService(preferenceStoreProvider.get(), remoteConfigServiceProvider.get()));
        userSessionProvider = new UserSessionProvider(builder.appComponent);
        // FoodLocationService wraps the app's LocationComponentApi and is cached; social
        // fragments, session events and the post-booking and delivery location managers read it.
        sessionHelperProvider = DoubleCheck.provider(ViewModelFactory2.create(userSessionProvider));
        // Every event tracker below is constructed with this bus. Each get() asks
        // AppComponent3.eventBus() again and rejects a null result.
        eventBusProvider = new EventBusProvider(builder.appComponent);
        // Trackers assigned from here through ratingEventTrackerProvider are all consumed by
        // AnalyticsService below; cuisineEventsProvider is also read by the order status workflow.
        homeEventTrackerProvider = ChatPresenterFactory.create(eventBusProvider, remoteConfigServiceProvider, userStoreProvider);
        orderLocationEventsProvider = NotificationCallbacksFactory.create(eventBusProvider, locationRepositoryProvider);
        // Lambda providers like this one do no caching: two get() calls give two
        // CardSelectionTracker objects over the one bus.
        rideEventsProvider = () -> new RideAPI.CardSelectionTracker(eventBusProvider.get());
        bannerEventsProvider = () -> new ChatSession.SessionListener(eventBusProvider.get());
        // Reads builder.gfUtilityModule when first asked, not now; build() has already given any
        // null module a default, so the lambda finds a module. The result is cached and is also
        // used by the checkout payment presenter.
        appInfoSourceProvider = DoubleCheck.provider((Provider<RideEstimateView.PayLaterStore>) () -> builder.gfUtilityModule.providePayLaterStore(contextProvider.get()));
        // Order events combine the bus with the pay-later store and preferences, so this line must
        // follow the pay-later store's assignment.
        orderEventTrackerProvider = EventBusServiceFactory.create(eventBusProvider, appInfoSourceProvider, preferenceStoreProvider);
        locationEventTrackerProvider = EventBusProviderFactory.create(eventBusProvider, locationRepositoryProvider);
        // Session events need the cached FoodLocationService assigned earlier in the constructor.
        sessionEventsProvider = ChatPresenterFactory2.create(eventBusProvider, sessionHelperProvider);
        restaurantEventsProvider = () -> new ChatSession.SessionCallback(eventBusProvider.get());
        searchEventsProvider = () -> new ChatSession.SessionEvents(eventBusProvider.get());
        socialEventsProvider = () -> new RideWavePresenter.Dependencies(eventBusProvider.get());
        // Delivery events take the cart service and LanguageResolver besides the bus.
        deliveryEventsProvider = PresenterFactory2.create(eventBusProvider, userStoreProvider, locationRepositoryProvider);
        shuffleEventsProvider = () -> new ChatSession.SessionHandler(eventBusProvider.get());
        // Voucher analytics config needs the remote config service in addition to the bus, and is
        // built anew from both on each get().
        voucherEventsProvider = () -> new CancelFeePresenter.CancelFeeView.AnalyticsConfig(eventBusProvider.get(), remoteConfigServiceProvider.get());
        filterEventsProvider = () -> new ChatSession.SessionStore(eventBusProvider.get());
        cartEventsProvider = () -> new BookingAnalyticsService.StoreCache(eventBusProvider.get());
        cuisineEventsProvider = () -> new ChatSession.SessionFactory(eventBusProvider.get());
        // Checkout events take the cart service, feature config and local config as well as the
        // bus; all are assigned above.
        checkoutEventsProvider = ControllerFactory.create(eventBusProvider, userStoreProvider, featureConfigProvider, localConfigProvider);
        ratingEventTrackerProvider = () -> new ChatManager(eventBusProvider.get());
        // One AnalyticsService per component, built on first get() from the bus and eighteen
        // trackers. Because the result is cached, each tracker provider is called once for it, so
        // trackers built by lambdas still end up as single instances inside it. getAnalytics() and
        // most managers and injectors reach this same object.
        analyticsServiceProvider = DoubleCheck.provider((Provider<AnalyticsService>) () -> new AnalyticsService(
                eventBusProvider.get(), homeEventTrackerProvider.get(), orderLocationEventsProvider.get(), rideEventsProvider.get(), bannerEventsProvider.get(),
                orderEventTrackerProvider.get(), locationEventTrackerProvider.get(), sessionEventsProvider.get(), restaurantEventsProvider.get(),
                searchEventsProvider.get(), socialEventsProvider.get(), deliveryEventsProvider.get(), shuffleEventsProvider.get(), voucherEventsProvider.get(),
                filterEventsProvider.get(), cartEventsProvider.get(), cuisineEventsProvider.get(), checkoutEventsProvider.get(),
                ratingEventTrackerProvider.get()));
        // The navigator is built from the base compat module on every get(). The router below is wrapped,
        // so it asks the navigator provider only as often as the router itself is built.
        navigatorProvider = CompatContextFactory.create(baseCompatModule, contextProvider);
        // One router per component. Every injector and subcomponent that sets a router field gets
        // this instance, and getNavigator() returns it.
        foodRouterProvider = DoubleCheck.provider(GfUtilityFactory.create(builder.gfUtilityModule, navigatorProvider, featureConfigProvider, configStoreProvider));
        // Writes six fields of the favourites fragment. Each value is read from its provider at
        // injection time, so a fragment injected later still receives the component's cached
        // router, analytics and cart service.
        foodSocialFavouritesFragmentMembersInjector = target -> { target.socialWorkflow = socialInteractorProvider.get(); target.cartService = userStoreProvider.get(); target.userService = locationRepositoryProvider.get(); target.foodLocationService = sessionHelperProvider.get(); target.analyticsService = analyticsServiceProvider.get(); target.router = foodRouterProvider.get(); };
        // Factory-built injector over seven providers, including the persist store that the
        // favourites fragment does not receive.
        foodSocialActivityMembersInjector = FoodSocialActivityMembersInjector.create(featureConfigProvider, configStoreProvider, locationRepositoryProvider, userStoreProvider, foodRouterProvider, persistStoreProvider, analyticsServiceProvider);
        // The likes activity needs only feature config, local config and the social interactor.
        foodLikesActivityMembersInjector = LikesActivityInjector.create(featureConfigProvider, configStoreProvider, socialInteractorProvider);
        // Six fields again; unlike the favourites injector, this one sets remoteConfig, taken from
        // the cached remote config service.
        foodFollowingActivityMembersInjector = target -> { target.featureConfig = featureConfigProvider.get(); target.localConfig = configStoreProvider.get(); target.userService = locationRepositoryProvider.get(); target.socialWorkflow = socialInteractorProvider.get(); target.remoteConfig = remoteConfigServiceProvider.get(); target.analyticsService = analyticsServiceProvider.get(); };
        // The CustomerService reaches injectors through WrapperFactory around a provider that
        // reads coreAuthService() from the app component.
        shareHandlerProvider = WrapperFactory.create(new ShareHandlerProvider(builder.appComponent));
        // Eight fields; customerService comes from shareHandlerProvider, which only this
        // fragment's injector reads.
        foodSocialFeedFragmentMembersInjector = target -> { target.userService = locationRepositoryProvider.get(); target.customerService = shareHandlerProvider.get(); target.cartService = userStoreProvider.get(); target.foodLocationService = sessionHelperProvider.get(); target.analyticsService = analyticsServiceProvider.get(); target.foodRouter = foodRouterProvider.get(); target.socialWorkflow = socialInteractorProvider.get(); target.featureConfig = featureConfigProvider.get(); };
        // FoodApi is cached like the other APIs and is read by the food repository only.
        foodApiProvider = DoubleCheck.provider(FoodApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // Recent searches are stored through the cached preferences.
        localRepositoryProvider = SingleDependencyFactory.create(preferenceStoreProvider);
        dealsApiProvider = DoubleCheck.provider(DealsApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // A new DealsRepository per get(). It is read only while the cached food repository is
        // built, so one ends up per component.
        dealsRepositoryProvider = () -> new DealsRepository(dealsApiProvider.get());
        michelinApiProvider = DoubleCheck.provider(MichelinApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // Michelin repository over the cached Michelin API; consumed by the food repository.
        michelinRepositoryProvider = MichelinRepositoryFactory.create(michelinApiProvider);
        // The cast gives the lambda its Provider type; the module method runs once, on the first
        // get(), with the Retrofit current at that moment.
        poiApiProvider = DoubleCheck.provider((Provider<PoiApi>) () -> builder.gfNetworkModule.providePoiApi(retrofitProvider.get()));
        // New per get(), but like dealsRepositoryProvider it is read only by the cached food
        // repository, so one PoiRepository ends up in use.
        poiRepositoryProvider = () -> new PoiRepository(poiApiProvider.get(), locationRepositoryProvider.get());
        cardApiProvider = DoubleCheck.provider(CardApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // AssetManager comes from the context and is cached.
        assetManagerProvider = DoubleCheck.provider(AssetManagerFactory.create(builder.gfUtilityModule, contextProvider));
        // Card assets come from the asset manager and local config; the card repository on the
        // next line combines them with the card API and remote config.
        cardAssetsLoaderProvider = DoubleCheck.provider(AssetRepositoryFactory.create(builder.gfRepositoryModule, configStoreProvider, assetManagerProvider));
        cardRepositoryProvider = CardRepositoryFactory.create(cardApiProvider, remoteConfigServiceProvider, cardAssetsLoaderProvider);
        preBookingApiProvider = DoubleCheck.provider(PreBookingApiFactory2.create(builder.gfNetworkModule, retrofitProvider));
        // Pre-booking repository over the cached pre-booking API.
        preBookingRepositoryProvider = PreBookingApiFactory.create(preBookingApiProvider);
        postBookingApiProvider = DoubleCheck.provider(PostBookingApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // Post-booking repository takes the post-booking API, persist store and cart service; the
        // order history repository below reuses the same cached API.
        postBookingRepositoryProvider = PostBookingRepositoryFactory.create(postBookingApiProvider, persistStoreProvider, userStoreProvider);
        orderHistoryRepositoryProvider = PostBookingFactory.create(postBookingApiProvider);
        subscriptionApiProvider = DoubleCheck.provider(SubscriptionApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // Subscription repository combines its cached API with feature config.
        subscriptionRepositoryProvider = SubscriptionViewModelFactory.create(subscriptionApiProvider, featureConfigProvider);
        // Aggregates ten repositories into one cached FoodRepository, and every repository
        // provider it reads must be assigned above this line. Voucher, subscription, delivery
        // location, restaurant, search, checkout, home, order status, rating, post-booking,
        // reorder and cuisine code all query this one object.
        foodRepositoryProvider = DoubleCheck.provider((Provider<PoiMetadataAdapter.FoodRepository>) () -> new PoiMetadataAdapter.FoodRepository(foodApiProvider.get(), localRepositoryProvider.get(), dealsRepositoryProvider.get(), michelinRepositoryProvider.get(), poiRepositoryProvider.get(), cardRepositoryProvider.get(), preBookingRepositoryProvider.get(), postBookingRepositoryProvider.get(), orderHistoryRepositoryProvider.get(), subscriptionRepositoryProvider.get()));
        voucherConfigProvider = GetConfigFactory.create(configStoreProvider);
        // Cached voucher controller combining the food repository, voucher config and analytics;
        // the checkout manager also takes it.
        voucherManagerProvider = DoubleCheck.provider(VoucherControllerFactory.create(foodRepositoryProvider, voucherConfigProvider, analyticsServiceProvider));
        // Voucher presenter over the cached controller, used only by the voucher bar injector.
        voucherPresenterProvider = ViewModelProviderFactory2.create(voucherManagerProvider);
        voucherBarMembersInjector = VoucherBarMembersInjector.create(voucherPresenterProvider);
        // The cross-sell card only needs local config.
        crossSellCardViewMembersInjector = CrossSellCardViewMembersInjector.create(configStoreProvider);
        subscriptionConfigProvider = ServiceFactory5.create(configStoreProvider);
        // Cached subscription manager; the subscription bar and both subscriptions screens build
        // their presenters over it.
        subscriptionManagerProvider = DoubleCheck.provider(OrderVoucherFactory.create(foodRepositoryProvider, subscriptionConfigProvider));
        subscriptionBarPresenterProvider = ConversationsViewModelFactory.create(subscriptionManagerProvider);
        // Sets the bar's presenter and feature config; the presenter comes from a factory over the
        // cached subscription manager.
        subscriptionBarMembersInjector = target -> { target.presenter = subscriptionBarPresenterProvider.get(); target.featureConfig = featureConfigProvider.get(); };
        // This injector does not touch its target. Injecting calls the static
        // GoFoodDeepLinkHandler.setActivityResolver with the cached feature config, so every
        // injection sets the same class-level value.
        goFoodDeepLinkHandlerMembersInjector = target -> GoFoodDeepLinkHandler.setActivityResolver(featureConfigProvider.get());
        // No caching: each get(), including each getRepositories() call, asks foodBridgeModule
        // again with the app context.
        notificationHandlerProvider = () -> builder.foodBridgeModule.provideNotificationHandler(contextProvider.get());
        analyticsTrackerProvider = new AnalyticsTrackerProvider(builder.appComponent);
        // The double cast reinterprets the raw AnalyticsTrackerProvider as Provider<EventTracker>;
        // its get() returns the EventTracker from the app component, so the element type matches.
        // The handler is cached and returned by getPreferences().
        analyticsEventHandlerProvider = DoubleCheck.provider(CompatRepositoryFactory.create(builder.gfUtilityModule, (Provider<EventTracker>) (Provider) analyticsTrackerProvider, preferenceStoreProvider, userStoreProvider, persistStoreProvider));
        // ProvidingFactory is not wrapped here. The cart validator, cart mapper, cart helper and
        // shuffle message mapper each take this same provider, and each calls it for its own
        // store.
        cartStoreProvider = ProvidingFactory.create(userStoreProvider);
        // Converter over the cart store provider; the shuffle message subcomponent uses this same
        // provider as its mapper.
        cartValidatorProvider = ShuffleConverterFactory.create(cartStoreProvider);
        // PoiSelectionStore::new is called in place, so its provider is used
        // only by this manager's factory.
        deliveryLocationManagerProvider = DoubleCheck.provider(PostBookingPresenterFactory.create(sessionHelperProvider, foodRepositoryProvider, remoteConfigServiceProvider, analyticsServiceProvider, PoiSelectionStore::new));
        // Cached filter API, shared by both filter sources.
        filterApiProvider = DoubleCheck.provider(FilterApiFactory.create(builder.gfNetworkModule, retrofitProvider));
        // Two filter sources, one per FilteringType, each taken from the repository module with
        // feature config and the filter API.
        restaurantSearchFilterSourceProvider = FilterRepositoryFactory.create(builder.gfRepositoryModule, featureConfigProvider, filterApiProvider);
        restaurantsListFilterSourceProvider = FilterSourceFactory.create(builder.gfRepositoryModule, featureConfigProvider, filterApiProvider);
        // Filter sources and filter stores are looked up per filtering type.
        MapProviderFactory.Builder<FilteringType, FoodFilterSource> filterSourceMapBuilder = MapProviderFactory.<FilteringType, FoodFilterSource>builder(2).put(FilteringType.RESTAURANT_SEARCH, restaurantSearchFilterSourceProvider).put(FilteringType.RESTAURANTS_LIST, restaurantsListFilterSourceProvider);
        // The built map has two entries, one per key put above; looking up a FilteringType that
        // has no entry returns null.
        filterSourceProviderMapProvider = filterSourceMapBuilder.build();
        // Each get() makes a fresh map by calling both source providers, so with two keys it
        // yields a two-entry map of built sources.
        filterSourceMapProvider = MapFactory.create(filterSourceProviderMapProvider);
        // Each key gets its own ActionFactory.getInstance() result, so search and list filtering
        // keep separate store providers. The raw cast only widens the declared type, and the
        // object is not changed.
        restaurantSearchFilterStoreProvider = (Provider<FilterStore>) ActionFactory.getInstance();
        restaurantsListFilterStoreProvider = (Provider<FilterStore>) ActionFactory.getInstance();
        // Same two keys as the source map, here mapped to store providers.
        MapProviderFactory.Builder<FilteringType, FilterStore> filterStoreMapBuilder = MapProviderFactory.<FilteringType, FilterStore>builder(2).put(FilteringType.RESTAURANT_SEARCH, restaurantSearchFilterStoreProvider).put(FilteringType.RESTAURANTS_LIST, restaurantsListFilterStoreProvider);
        filterStoreProviderMapProvider = filterStoreMapBuilder.build();
        // As for sources: each get() calls the two store providers and returns a new two-entry
        // map.
        filterStoreMapProvider = MapFactory.create(filterStoreProviderMapProvider);
        // FilterInteractor takes both maps and analytics through its constructor; the no-op
        // injector adds no fields afterwards.
        filterManagerImplProvider = DoubleCheck.provider(FilterPresenterFactory.create(MembersInjectors.<FilterInteractor>noOp(), filterSourceMapProvider,
                filterStoreMapProvider, analyticsServiceProvider));
        // BaseFilterViewModel requests go through the same cached provider as FilterInteractor, so both
        // names resolve to one object for this component.
        filterManagerProvider = (Provider<BaseFilterViewModel>) (Provider) filterManagerImplProvider;
        // One loader per component. The ShuffleStore lambda builds a new ShuffleStore over a fresh
        // cart store value each time the loader's factory asks. Search, shuffle pages and the
        // restaurants list all read this loader.
        restaurantsLoaderProvider = DoubleCheck.provider(VoucherRepositoryFactory.create(foodRepositoryProvider, analyticsServiceProvider, userStoreProvider, () -> new ShuffleStore(cartStoreProvider.get()), deliveryLocationManagerProvider, filterManagerProvider));
        // New DiscoveryViewModel per get() over a new cart store value; only the search manager's
        // factory takes this provider.
        cartMapperProvider = () -> new DiscoveryViewModel(cartStoreProvider.get());
        // Search manager depends on the loader, delivery location manager and filter manager, all
        // assigned above, and is itself cached for the search presenter.
        searchManagerProvider = DoubleCheck.provider(ShuffleCardFactory.create(restaurantsLoaderProvider, foodRepositoryProvider, deliveryLocationManagerProvider, analyticsServiceProvider, cartMapperProvider, filterManagerProvider));
        // Restaurant config pairs local config with feature config.
        restaurantConfigProvider = TwoDependencyFactory.create(configStoreProvider, featureConfigProvider);
        // Cached restaurant manager; every presenter in the restaurant profile subcomponent and
        // the manual order view presenter share it.
        restaurantManagerProvider = DoubleCheck.provider(ShuffleRepositoryFactory.create(foodRepositoryProvider, socialInteractorProvider, userStoreProvider, analyticsServiceProvider, deliveryLocationManagerProvider, restaurantConfigProvider, featureConfigProvider, preferenceStoreProvider));
        // The store lambda calls get() on the cached loader, so it returns that loader's own
        // store; the loader is created at this point if nothing has asked for it yet.
        restaurantsListManagerProvider = DoubleCheck.provider(VoucherPresenterFactory.create(restaurantsLoaderProvider, filterManagerProvider, () -> restaurantsLoaderProvider.get().getStore(), featureConfigProvider));
        // New checkout payment presenter per get(), from feature config, preferences, pay-later
        // store and local config.
        checkoutConfigProvider = () -> new CheckoutPaymentPresenter(featureConfigProvider.get(), preferenceStoreProvider.get(), appInfoSourceProvider.get(), configStoreProvider.get());
        // Cached checkout manager taking eleven providers, including voucherManagerProvider and
        // deliveryLocationManagerProvider, both assigned above. The post-booking manager below
        // takes this same provider, so checkout and post-booking share one instance.
        checkoutManagerProvider = DoubleCheck.provider(ScreenViewModelFactory.create(foodRepositoryProvider, locationRepositoryProvider, userStoreProvider, deliveryLocationManagerProvider, voucherManagerProvider, socialInteractorProvider, analyticsServiceProvider, checkoutConfigProvider, featureConfigProvider, analyticsTrackerProvider, configStoreProvider));
        // Cart helper pairs the cart store provider with remote config for the home manager.
        cartHelperProvider = ServicePairFactory.create(cartStoreProvider, remoteConfigServiceProvider);
        // Hidden-cards store built from preferences and cached; both the home manager and the
        // rating flow use it.
        orderHistoryStoreProvider = DoubleCheck.provider(ServiceFactory2.create(preferenceStoreProvider));
        // Cached home manager over nine providers; the home presenter lambda in the home
        // subcomponent reads it.
        homeManagerProvider = DoubleCheck.provider(FilterViewModelFactory.create(socialInteractorProvider, foodRepositoryProvider, analyticsServiceProvider, deliveryLocationManagerProvider, cartHelperProvider, orderHistoryStoreProvider, userStoreProvider, preferenceStoreProvider, remoteConfigServiceProvider));
        // New workflow per get() over the food repository and a fresh cuisine session tracker; the
        // ongoing order status presenter factory reads it.
        orderStatusManagerProvider = () -> new OngoingOrderStatusWorkflow(foodRepositoryProvider.get(), cuisineEventsProvider.get());
        // One OrderStore per component, handed to both ratingManagerProvider and
        // reorderManagerProvider; two get() calls return the same store.
        orderStoreProvider = DoubleCheck.provider((Provider<OrderStore>) () -> new OrderStore());
        ratingManagerProvider = DoubleCheck.provider(ReorderSessionFactory.create(foodRepositoryProvider, orderStoreProvider, orderHistoryStoreProvider, analyticsServiceProvider, socialInteractorProvider, userStoreProvider));
        // Post-booking config over local config, read by the post-booking manager.
        postBookingConfigProvider = ServiceFactory4.create(configStoreProvider);
        // Uses the cached checkout manager, so this line must come after checkoutManagerProvider
        // is assigned.
        postBookingManagerProvider = DoubleCheck.provider(ReorderViewModelFactory.create(foodRepositoryProvider, userStoreProvider, sessionHelperProvider, analyticsServiceProvider, checkoutManagerProvider, featureConfigProvider, postBookingConfigProvider, configStoreProvider));
        // The constructor reference is cast to a Provider and wrapped, so one Callback is built on
        // first use.
        shareMessageBuilderProvider = DoubleCheck.provider((Provider<AppBarOffsetListener.Callback>) AppBarOffsetListener.Callback::new);
        // Reorder manager shares the OrderStore with the rating manager and serves both reorder
        // pages.
        reorderManagerProvider = DoubleCheck.provider(RatingFlowFactory.create(foodRepositoryProvider, orderStoreProvider, userStoreProvider, analyticsServiceProvider));
    }

    /**
     * Returns an empty builder. appComponent and consentSheetSdk must be set before build(); the
     * five modules get defaults.
     */
    public static ScreenComponent.Builder builder() {
        return new Builder((byte) 0);
    }

    @Override
    public final void injectFoodSocialFavouritesFragment(FoodSocialFavouritesFragment fragment) {
        // Uses the lambda injector, which reads all six providers at this moment.
        foodSocialFavouritesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void injectFoodSocialActivity(FoodSocialActivity activity) {
        // Delegates to the factory-built injector created in the constructor.
        foodSocialActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void injectFoodLikesActivity(FoodLikesActivity activity) {
        // The likes activity receives three values from the component.
        foodLikesActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void injectFoodFollowingActivity(FoodFollowingActivity activity) {
        // Fields are written in one pass, each read from its provider now.
        foodFollowingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public final void injectFoodSocialFeedFragment(FoodSocialFeedFragment fragment) {
        // Fills eight fields of the feed fragment, including the customer service.
        foodSocialFeedFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void injectVoucherBar(VoucherBar bar) {
        // The bar's presenter comes from the voucher presenter provider over the cached
        // controller.
        voucherBarMembersInjector.injectMembers(bar);
    }

    @Override
    public final void injectCrossSellCardView(CrossSellCardView view) {
        // Only local config is supplied to the card view.
        crossSellCardViewMembersInjector.injectMembers(view);
    }

    @Override
    public final void injectSubscriptionBar(SubscriptionBar bar) {
        // Sets presenter and feature config on the bar.
        subscriptionBarMembersInjector.injectMembers(bar);
    }

    @Override
    public final FoodRouter getNavigator() {
        // Returns the one cached FoodRouter; repeated calls give the same object.
        return foodRouterProvider.get();
    }

    @Override
    public final FeatureConfig getErrorReporter() {
        // Returns the component's cached FeatureConfig.
        return featureConfigProvider.get();
    }

    @Override
    public final NotificationHandler getRepositories() {
        // Reaches notificationHandlerProvider, which is not cached, so the module is asked again
        // on each call.
        return notificationHandlerProvider.get();
    }

    @Override
    public final AnalyticsEventHandler2 getPreferences() {
        // Cached: repeated calls return the same AnalyticsEventHandler2.
        return analyticsEventHandlerProvider.get();
    }

    @Override
    public final AnalyticsService getAnalytics() {
        // Returns the shared AnalyticsService; calling it twice gives one object, not two.
        return analyticsServiceProvider.get();
    }

    @Override
    public final SearchActivityInjector searchComponent(SearchModule module) {
        // Each call makes a new search subcomponent, and a null module throws NullPointerException
        // from its constructor. Presenter providers belong to that subcomponent, while
        // searchManagerProvider stays shared.
        return new SearchSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RestaurantHomeComponent restaurantHomeComponent(RestaurantHomeModule module) {
        // Like the other factory methods, a new subcomponent per call, over this component's
        // cached objects.
        return new RestaurantHomeSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final FilterPageCallback filtersComponent(FiltersModule module) {
        // Two filter subcomponents made from one component reach the same FilterInteractor.
        return new FiltersSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RestaurantsActivityInjector restaurantsComponent(RestaurantsModule module) {
        // The restaurants subcomponent reads the cached restaurants list manager.
        return new RestaurantsSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final ShufflePageComponent shufflePageComponent(ShufflePageModule module) {
        // The shuffle page subcomponent reads the cached loader.
        return new ShufflePageSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final DeliveryLocationCallback checkOutComponent(CheckOutModule module) {
        // The checkout subcomponent reaches the cached checkout and delivery location managers.
        return new CheckOutSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final FoodViewInjector foodHomeComponent(FoodHomeModule module) {
        // The home subcomponent reaches the cached home manager and the order status workflow.
        return new FoodHomeSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final CuisinePageConsumer cuisineComponent(CuisineModule module) {
        // The cuisine subcomponent builds its manager from the food repository.
        return new CuisineSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RatingPageListener ratingComponent(RatingModule module) {
        // The rating subcomponent uses the cached rating flow.
        return new RatingSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final PostBookingComponent postBookingComponent(PostBookingModule module) {
        // The post-booking subcomponent uses the cached post-booking manager.
        return new PostBookingSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final OrderSummaryCallback orderSummaryComponent(OrderSummaryModule module) {
        // The order summary subcomponent takes only the router and feature config from here.
        return new OrderSummarySubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final PageVisitor restaurantProfileComponent(RestaurantProfileModule module) {
        // The profile subcomponent shares the cached restaurant manager across its five pages.
        return new RestaurantProfileSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final RestaurantMessageBinder restaurantSharingComponent(RestaurantSharingModule module) {
        // The sharing subcomponent uses the cached share message callback.
        return new RestaurantSharingSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final ReorderInjector reorderComponent(ReorderModule module) {
        // The reorder subcomponent uses the cached reorder manager.
        return new ReorderSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final ShuffleMessageBinder shuffleMessageComponent(ShuffleMessageModule module) {
        // The shuffle message subcomponent uses the cart validator provider.
        return new ShuffleMessageSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final SubscriptionsComponent subscriptionsComponent(SubscriptionsModule module) {
        // The subscriptions subcomponent uses the cached subscription manager.
        return new SubscriptionsSubcomponentImpl(module, (byte) 0);
    }

    @Override
    public final EmptyFilteredSearchInjector emptyFilteredSearchComponent(EmptyFilteredSearchModule module) {
        // The empty filtered search subcomponent uses the filter manager and analytics.
        return new EmptyFilteredSearchSubcomponentImpl(module, (byte) 0);
    }

    /**
     * Injects the empty filtered search page with a presenter built from the shared filter manager
     * and analytics and passed through the module's presenter provider.
     */
    final class EmptyFilteredSearchSubcomponentImpl implements EmptyFilteredSearchInjector {
        /**
         * Points at the enclosing FoodComponent; every outer provider this subcomponent uses is
         * read through it.
         */
        private FoodComponent component = FoodComponent.this;
        private final EmptyFilteredSearchModule emptyFilteredSearchModule;
        private Provider<SearchFilterPresenter> emptyFilteredSearchPresenterProvider;
        private Provider<EmptyFilteredSearchContract.Presenter> providePresenterProvider;
        private MembersInjector<EmptyFilteredSearchPage> emptyFilteredSearchPageMembersInjector;

        EmptyFilteredSearchSubcomponentImpl(EmptyFilteredSearchModule module, byte b) {
            this(module);
        }

        private EmptyFilteredSearchSubcomponentImpl(EmptyFilteredSearchModule module) {
            // A null module is rejected before any provider is built, leaving no half-made
            // subcomponent.
            if (module == null) {
                throw new NullPointerException();
            }
            emptyFilteredSearchModule = module;
            // The no-op injector adds nothing after construction; the presenter's inputs all come
            // through the factory.
            emptyFilteredSearchPresenterProvider = SearchViewModelFactory.create(MembersInjectors.<SearchFilterPresenter>noOp(), component.filterManagerProvider,
                    component.analyticsServiceProvider);
            providePresenterProvider = ProvideEmptyFilteredSearchPresenterFactory.create(emptyFilteredSearchModule, emptyFilteredSearchPresenterProvider);
            emptyFilteredSearchPageMembersInjector = EmptyFilteredSearchPage_MembersInjector.create(providePresenterProvider);
        }

        @Override
        public final void inject(EmptyFilteredSearchPage page) {
            emptyFilteredSearchPageMembersInjector.injectMembers(page);
        }
    }

    /**
     * Serves two targets, the subscriptions activity and page, with presenters over the
     * component's cached subscription manager; the page also gets local config.
     */
    final class SubscriptionsSubcomponentImpl implements SubscriptionsComponent {
        private FoodComponent component = FoodComponent.this;
        private final SubscriptionsModule subscriptionsModule;
        private Provider<SubscriptionsPresenter> subscriptionsPresenterProvider;
        private MembersInjector<SubscriptionsActivity> subscriptionsActivityMembersInjector;
        private Provider<SubscriptionsPagePresenter> subscriptionsPagePresenterProvider;
        private Provider<SubscriptionsPageContract.SubscriptionsPagePresenter> providePresenterProvider;
        private MembersInjector<SubscriptionsPage> subscriptionsPageMembersInjector;

        SubscriptionsSubcomponentImpl(SubscriptionsModule module, byte b) {
            this(module);
        }

        private SubscriptionsSubcomponentImpl(SubscriptionsModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            subscriptionsModule = module;
            // Activity presenter over the shared subscription manager.
            subscriptionsPresenterProvider = SubscriptionsActivityPresenterFactory.create(MembersInjectors.<SubscriptionsPresenter>noOp(), component.subscriptionManagerProvider);
            subscriptionsActivityMembersInjector = SubscriptionsActivityMembersInjector.create(subscriptionsPresenterProvider);
            subscriptionsPagePresenterProvider = HomeFeedPresenterFactory.create(MembersInjectors.<SubscriptionsPagePresenter>noOp(), component.subscriptionManagerProvider);
            providePresenterProvider = SubscriptionsPagePresenterFactory.create(subscriptionsModule, subscriptionsPagePresenterProvider);
            // The page receives both the module-provided presenter and local config.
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

    /**
     * Builds shuffle message views' presenters from a ShuffleMessageHandler made over the outer
     * cartValidatorProvider.
     */
    final class ShuffleMessageSubcomponentImpl implements ShuffleMessageBinder {
        private FoodComponent component = FoodComponent.this;
        private final ShuffleMessageModule shuffleMessageModule;
        private Provider<ShuffleStateHolder> shuffleMessageMapperProvider;
        private Provider<ShuffleMessageHandler> shuffleMessageInteractorProvider;
        private Provider<ShufflePresenter> shuffleMessagePresenterProvider;
        private Provider<ShuffleMessageContract.ShuffleMessagePresenter> providePresenterProvider;
        private MembersInjector<ShuffleMessageView> shuffleMessageViewMembersInjector;

        ShuffleMessageSubcomponentImpl(ShuffleMessageModule module, byte b) {
            this(module);
        }

        private ShuffleMessageSubcomponentImpl(ShuffleMessageModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            shuffleMessageModule = module;
            // Same provider object as the outer cart validator, not a copy of its value.
            shuffleMessageMapperProvider = component.cartValidatorProvider;
            // New handler per get(), each over a new mapper value from the outer provider.
            shuffleMessageInteractorProvider = () -> new ShuffleMessageHandler(shuffleMessageMapperProvider.get());
            shuffleMessagePresenterProvider = ConversationsPresenterFactory.create(MembersInjectors.<ShufflePresenter>noOp(),
                    shuffleMessageInteractorProvider);
            providePresenterProvider = ShuffleMessageProvidesFactory.create(shuffleMessageModule, shuffleMessagePresenterProvider);
            // The view also gets the shared router.
            shuffleMessageViewMembersInjector = ShuffleMessageViewMembersInjector.create(providePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void bind(ShuffleMessageView view) {
            shuffleMessageViewMembersInjector.injectMembers(view);
        }
    }

    /**
     * Both reorder pages get presenters over the cached reorder manager; the full page also gets
     * the router.
     */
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
            reorderPresenterProvider = ReorderPresenterFactory.create(MembersInjectors.<UserActionHandler>noOp(), component.reorderManagerProvider);
            reorderPageMembersInjector = ReorderPageMembersInjector.create(component.foodRouterProvider, reorderPresenterProvider);
            reorderShimmerPresenterProvider = ProviderFactory2.create(MembersInjectors.<ReorderShimmerPresenter>noOp(), component.reorderManagerProvider);
            // Only the presenter field is set on the shimmer page.
            reorderShimmerPageMembersInjector = target -> target.presenter = reorderShimmerPresenterProvider.get();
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

    /**
     * Binds restaurant message views to a presenter over the cached share message callback and to
     * the shared router.
     */
    final class RestaurantSharingSubcomponentImpl implements RestaurantMessageBinder {
        private FoodComponent component = FoodComponent.this;
        private final RestaurantSharingModule restaurantSharingModule;
        private Provider<ConversationSubscriptions> restaurantMessagePresenterProvider;
        private Provider<RestaurantMessageViewContract.RestaurantMessagePresenter> providePresenterProvider;
        private MembersInjector<RestaurantMessageView> restaurantMessageViewMembersInjector;

        RestaurantSharingSubcomponentImpl(RestaurantSharingModule module, byte b) {
            this(module);
        }

        private RestaurantSharingSubcomponentImpl(RestaurantSharingModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            restaurantSharingModule = module;
            restaurantMessagePresenterProvider = ChatUserFactory.create(MembersInjectors.<ConversationSubscriptions>noOp(),
                    component.shareMessageBuilderProvider);
            // The sharing module adapts the presenter to the contract type.
            providePresenterProvider = RestaurantMessageViewFactory.create(restaurantSharingModule, restaurantMessagePresenterProvider);
            restaurantMessageViewMembersInjector = RestaurantMessageViewMembersInjector.create(providePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void bind(RestaurantMessageView view) {
            restaurantMessageViewMembersInjector.injectMembers(view);
        }
    }

    /**
     * The profile screen's five pages each get a presenter over the one cached restaurant manager,
     * so all five reach the same manager object.
     */
    final class RestaurantProfileSubcomponentImpl implements PageVisitor {
        private FoodComponent component = FoodComponent.this;
        private final RestaurantProfileModule restaurantProfileModule;
        private Provider<RestaurantProfilePresenter2> shimmerPresenterProvider;
        private Provider<RestaurantProfileShimmerContract.Presenter> provideShimmerPresenterProvider;
        private MembersInjector<RestaurantProfileShimmerPage> shimmerPageMembersInjector;
        private Provider<RestaurantProfilePresenter> profilePresenterProvider;
        private Provider<RestaurantProfileContract.Presenter> provideProfilePresenterProvider;
        private MembersInjector<RestaurantProfilePage> profilePageMembersInjector;
        private Provider<RestaurantDetailsPresenter> detailsPresenterProvider;
        private Provider<RestaurantDetailsContract.Presenter> provideDetailsPresenterProvider;
        private MembersInjector<RestaurantDetailsPage> detailsPageMembersInjector;
        private Provider<ManualOrderPresenter2> manualOrderPresenterProvider;
        private Provider<ManualOrderContract.Presenter> provideManualOrderPresenterProvider;
        private MembersInjector<ManualOrderPage> manualOrderPageMembersInjector;
        private Provider<SearchDishesPresenter> searchDishesPresenterProvider;
        private Provider<SearchDishesContract.Presenter> provideSearchDishesPresenterProvider;
        private MembersInjector<SearchDishesPage> searchDishesPageMembersInjector;
        private Provider<ConversationSubscriptions> restaurantMessagePresenterProvider;
        private Provider<RestaurantMessageViewContract.RestaurantMessagePresenter> provideRestaurantMessagePresenterProvider;
        private MembersInjector<RestaurantMessageView> restaurantMessageViewMembersInjector;

        RestaurantProfileSubcomponentImpl(RestaurantProfileModule module, byte b) {
            this(module);
        }

        private RestaurantProfileSubcomponentImpl(RestaurantProfileModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            restaurantProfileModule = module;
            // Shimmer presenter over the restaurant manager.
            shimmerPresenterProvider = DbBoundHFactory.create(MembersInjectors.<RestaurantProfilePresenter2>noOp(),
                    component.restaurantManagerProvider);
            provideShimmerPresenterProvider = RestaurantProfileShimmerFactory.create(restaurantProfileModule, shimmerPresenterProvider);
            shimmerPageMembersInjector = RestaurantProfileShimmerPageMembersInjector.create(provideShimmerPresenterProvider);
            profilePresenterProvider = DbBoundFactory.create(MembersInjectors.<RestaurantProfilePresenter>noOp(),
                    component.restaurantManagerProvider);
            provideProfilePresenterProvider = RestaurantProfilePresenterFactory.create(restaurantProfileModule, profilePresenterProvider);
            // The profile page also gets the router and feature config.
            profilePageMembersInjector = RestaurantProfilePageMembersInjector.create(provideProfilePresenterProvider, component.foodRouterProvider, component.featureConfigProvider);
            detailsPresenterProvider = ComposedPresenterFactory.create(MembersInjectors.<RestaurantDetailsPresenter>noOp(),
                    component.restaurantManagerProvider, component.configStoreProvider);
            provideDetailsPresenterProvider = RestaurantDetailsPresenterFactory.create(restaurantProfileModule, detailsPresenterProvider);
            detailsPageMembersInjector = RestaurantDetailsPageMembersInjector.create(provideDetailsPresenterProvider);
            manualOrderPresenterProvider = ReadyPresenterFactory.create(MembersInjectors.<ManualOrderPresenter2>noOp(),
                    component.restaurantManagerProvider);
            provideManualOrderPresenterProvider = ManualOrderPresenterFactory.create(restaurantProfileModule, manualOrderPresenterProvider);
            manualOrderPageMembersInjector = ManualOrderPageMembersInjector.create(provideManualOrderPresenterProvider);
            searchDishesPresenterProvider = DbBoundEFactory.create(MembersInjectors.<SearchDishesPresenter>noOp(),
                    component.restaurantManagerProvider);
            provideSearchDishesPresenterProvider = SearchDishesPresenterFactory.create(restaurantProfileModule, searchDishesPresenterProvider);
            searchDishesPageMembersInjector = SearchDishesPageMembersInjector.create(provideSearchDishesPresenterProvider);
            restaurantMessagePresenterProvider = ChatUserFactory.create(MembersInjectors.<ConversationSubscriptions>noOp(),
                    component.shareMessageBuilderProvider);
            // Here the profile module, not a sharing module, adapts the message presenter; each
            // get() calls the module with a presenter value from the factory.
            provideRestaurantMessagePresenterProvider = () -> restaurantProfileModule.provideMessagePresenter(restaurantMessagePresenterProvider.get());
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

    /**
     * Shows the order summary with a presenter over a summary manager built in place, plus the
     * shared router and feature config.
     */
    final class OrderSummarySubcomponentImpl implements OrderSummaryCallback {
        private FoodComponent component = FoodComponent.this;
        private final OrderSummaryModule orderSummaryModule;
        private Provider<BookingResponseHolder> orderSummaryManagerProvider;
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
            // BookingResponseStore::new is made in place, so the summary manager takes
            // nothing from the outer component.
            orderSummaryManagerProvider = RepositoryViewModelFactory.create(BookingResponseStore::new);
            orderSummaryPresenterProvider = PresenterFactory4.create(MembersInjectors.<OrderSummaryPresenter>noOp(), orderSummaryManagerProvider);
            // Each get() passes a presenter value through the module method.
            providePresenterProvider = () -> orderSummaryModule.providePresenter(orderSummaryPresenterProvider.get());
            orderSummaryDisplayerMembersInjector = OrderSummaryDisplayer_MembersInjector.create(component.foodRouterProvider, component.featureConfigProvider, providePresenterProvider);
        }

        @Override
        public final void show(OrderSummaryDisplayer displayer) {
            orderSummaryDisplayerMembersInjector.injectMembers(displayer);
        }
    }

    /**
     * Injects the post-booking page and activity; the activity needs only the router.
     */
    final class PostBookingSubcomponentImpl implements PostBookingComponent {
        private FoodComponent component = FoodComponent.this;
        private final PostBookingModule postBookingModule;
        private Provider<PostBookingPresenter2> postBookingPresenterProvider;
        private Provider<PostBookingContract.PostBookingViewModel> providePresenterProvider;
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
            // Presenter over local config and the cached post-booking manager.
            postBookingPresenterProvider = PaymentWidgetFactory.create(MembersInjectors.<PostBookingPresenter2>noOp(), component.configStoreProvider,
                    component.postBookingManagerProvider);
            providePresenterProvider = PostBookingProvidesFactory.create(postBookingModule, postBookingPresenterProvider);
            // The page gets five values, including the persist store and analytics.
            postBookingPageMembersInjector = PostBookingPageMembersInjector.create(providePresenterProvider, component.foodRouterProvider, component.persistStoreProvider, component.analyticsServiceProvider, component.configStoreProvider);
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

    /**
     * Gives the rating page a presenter over the cached rating flow and local config.
     */
    final class RatingSubcomponentImpl implements RatingPageListener {
        private FoodComponent component = FoodComponent.this;
        private final RatingModule ratingModule;
        private Provider<RatingPresenter> ratingPresenterProvider;
        private Provider<RatingContract.RatingPresenter> providePresenterProvider;
        private MembersInjector<RatingPage> ratingPageMembersInjector;

        RatingSubcomponentImpl(RatingModule module, byte b) {
            this(module);
        }

        private RatingSubcomponentImpl(RatingModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            ratingModule = module;
            ratingPresenterProvider = MembersInjectingFactory.create(MembersInjectors.<RatingPresenter>noOp(), component.ratingManagerProvider);
            providePresenterProvider = RatingPresenterFactory.create(ratingModule, ratingPresenterProvider);
            ratingPageMembersInjector = RatingPageMembersInjector.create(providePresenterProvider, component.configStoreProvider);
        }

        @Override
        public final void showRatingPage(RatingPage page) {
            ratingPageMembersInjector.injectMembers(page);
        }
    }

    /**
     * Cuisine pages get a presenter over a cuisine manager built from the food repository.
     */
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
            // Whether cuisine managers are shared rests with CuisineViewModelFactory; no
            // DoubleCheck wraps it here.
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

    /**
     * Injects the home activity, home page and ongoing order status view.
     */
    final class FoodHomeSubcomponentImpl implements FoodViewInjector {
        private FoodComponent component = FoodComponent.this;
        private final FoodHomeModule foodHomeModule;
        private MembersInjector<FoodHomeActivity> foodHomeActivityMembersInjector;
        private Provider<FoodHomePresenterImpl> homePresenterProvider;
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
            // The activity takes the delivery location manager and preferences.
            foodHomeActivityMembersInjector = FoodHomeActivityMembersInjector.create(component.deliveryLocationManagerProvider, component.preferenceStoreProvider);
            // New presenter per get() from the cached home manager, analytics, cart service and
            // feature config.
            homePresenterProvider = () -> new FoodHomePresenterImpl(
                    component.homeManagerProvider.get(), component.analyticsServiceProvider.get(), component.userStoreProvider.get(), component.featureConfigProvider.get());
            // The module adapts each new presenter to the contract type.
            providePresenterProvider = () -> foodHomeModule.providePresenter(homePresenterProvider.get());
            homePageMembersInjector = HomePageMembersInjector.create(component.featureConfigProvider, component.configStoreProvider, providePresenterProvider, component.foodRouterProvider, component.persistStoreProvider);
            // Order status presenter over the order status workflow and remote config service.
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

    /**
     * Supplies checkout and the delivery location views; all location presenters sit over the one
     * cached delivery location manager.
     */
    final class CheckOutSubcomponentImpl implements DeliveryLocationCallback {
        private FoodComponent component = FoodComponent.this;
        private final CheckOutModule checkOutModule;
        private Provider<CheckOutPresenter> checkOutPresenterProvider;
        private Provider<CheckOutContract.Presenter> provideCheckOutPresenterProvider;
        private MembersInjector<CheckOutDelegate> checkOutDelegateMembersInjector;
        private Provider<DestinationLocationPresenter> locationSelectorPresenterProvider;
        private Provider<DeliveryLocationSelectorContract.DeliveryLocationSelectorPresenter> provideLocationSelectorPresenterProvider;
        private MembersInjector<DeliverySelectorContainer> deliverySelectorContainerMembersInjector;
        private Provider<LocationSelectPresenter> selectLocationViaMapPresenterProvider;
        private MembersInjector<SelectLocationViaMapView> selectLocationViaMapViewMembersInjector;
        private Provider<DestinationPresenter> deliveryLocationPresenterProvider;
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
            checkOutPresenterProvider = InjectedFactory.create(MembersInjectors.<CheckOutPresenter>noOp(),
                    component.configStoreProvider, component.checkoutManagerProvider, component.featureConfigProvider);
            // Each get() passes a presenter value through checkOutModule.asCheckOutPresenter.
            provideCheckOutPresenterProvider = () -> checkOutModule.asCheckOutPresenter(checkOutPresenterProvider.get());
            // Four fields are set on the delegate: presenter, router, feature config and local
            // config.
            checkOutDelegateMembersInjector = target -> { target.presenter = provideCheckOutPresenterProvider.get(); target.router = component.foodRouterProvider.get(); target.featureConfig = component.featureConfigProvider.get(); target.localConfig = component.configStoreProvider.get(); };
            locationSelectorPresenterProvider = PresenterFactory3.create(MembersInjectors.<DestinationLocationPresenter>noOp(),
                    component.deliveryLocationManagerProvider);
            provideLocationSelectorPresenterProvider = DeliveryLocationSelectorPresenterFactory.create(checkOutModule, locationSelectorPresenterProvider);
            // Only the presenter field is set on the container.
            deliverySelectorContainerMembersInjector = target -> target.presenter = provideLocationSelectorPresenterProvider.get();
            selectLocationViaMapPresenterProvider = InjectedPresenterFactory.create(MembersInjectors.<LocationSelectPresenter>noOp(),
                    component.deliveryLocationManagerProvider);
            // The map selector presenter comes straight from its factory, without a module
            // adapter.
            selectLocationViaMapViewMembersInjector = SelectLocationViaMapViewMembersInjector.create(selectLocationViaMapPresenterProvider);
            deliveryLocationPresenterProvider = SingleDependencyFactory2.create(MembersInjectors.<DestinationPresenter>noOp(),
                    component.deliveryLocationManagerProvider);
            provideDeliveryLocationPresenterProvider = DeliveryLocationFactory.create(checkOutModule, deliveryLocationPresenterProvider);
            fullSizedDeliveryLocationViewMembersInjector = FullSizedDeliveryLocationViewMembersInjector.create(provideDeliveryLocationPresenterProvider);
            // Full-sized and compact location views both use
            // provideDeliveryLocationPresenterProvider; whether they share one presenter depends
            // on the factories behind it.
            compactDeliveryLocationViewMembersInjector = DeliveryLocationViewInjector.create(provideDeliveryLocationPresenterProvider);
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

    /**
     * Injects the shuffle page with a presenter over the cached loader and with the router.
     */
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
            shufflePagePresenterProvider = ShufflePresenterFactory.create(MembersInjectors.<ShufflePagePresenter>noOp(), component.restaurantsLoaderProvider);
            providePresenterProvider = ShufflePagePresenterFactory.create(shufflePageModule, shufflePagePresenterProvider);
            shufflePageMembersInjector = ShufflePageMembersInjector.create(providePresenterProvider, component.foodRouterProvider);
        }

        @Override
        public final void injectPage(ShufflePage page) {
            shufflePageMembersInjector.injectMembers(page);
        }
    }

    /**
     * Injects the restaurants activity with the router and a presenter over the cached list
     * manager.
     */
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
            restaurantsPresenterProvider = DdBoundFactory.create(MembersInjectors.<RestaurantsPresenter>noOp(), component.restaurantsListManagerProvider);
            providePresenterProvider = RestaurantsPresenterFactory.create(restaurantsModule, restaurantsPresenterProvider);
            restaurantsActivityMembersInjector = RestaurantsActivityMembersInjector.create(component.foodRouterProvider, providePresenterProvider);
        }

        @Override
        public final void inject(RestaurantsActivity activity) {
            restaurantsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * All three filter pages' presenters sit over the one shared filter manager, so every page
     * reaches the same FilterInteractor.
     */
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
            // Shimmer presenter for the filter shimmer page.
            filterShimmerPresenterProvider = ShuffleFactory2.create(MembersInjectors.<FilterPresenter2>noOp(),
                    component.filterManagerProvider);
            provideShimmerPresenterProvider = ProvideFilterShimmerPresenterFactory.create(filtersModule, filterShimmerPresenterProvider);
            filterShimmerPageMembersInjector = FilterShimmerPageMembersInjector.create(provideShimmerPresenterProvider);
            // Content presenter for the filter content page.
            filterContentPresenterProvider = BookingViewModel_Factory.create(MembersInjectors.<FilterPresenter>noOp(),
                    component.filterManagerProvider);
            provideContentPresenterProvider = ProvideFilterContentPresenterFactory.create(filtersModule, filterContentPresenterProvider);
            filterContentPageMembersInjector = FilterContentPageMembersInjector.create(provideContentPresenterProvider);
            // Tray presenter for the full filter page.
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

    /**
     * Injects restaurant home views; some take only local config or the router.
     */
    final class RestaurantHomeSubcomponentImpl implements RestaurantHomeComponent {
        private FoodComponent component = FoodComponent.this;
        private final RestaurantHomeModule restaurantHomeModule;
        private Provider<MiniCartPresenter> miniCartPresenterProvider;
        private MembersInjector<MiniCartView> miniCartViewMembersInjector;
        private MembersInjector<CallButton> callButtonMembersInjector;
        private MembersInjector<RestaurantDetailsView> restaurantDetailsViewMembersInjector;
        private Provider<ManualOrderPresenter> manualOrderViewPresenterProvider;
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
            // Mini cart presenter built from the cart service and local config.
            miniCartPresenterProvider = LoaderFactory.create(component.userStoreProvider, component.configStoreProvider);
            miniCartViewMembersInjector = MiniCartViewMembersInjector.create(miniCartPresenterProvider, component.foodRouterProvider);
            callButtonMembersInjector = CallButtonInjector.create(component.foodRouterProvider);
            restaurantDetailsViewMembersInjector = RestaurantDetailsInjector.create(component.deliveryLocationManagerProvider, component.configStoreProvider);
            // Manual order view presenter over the cached restaurant manager.
            manualOrderViewPresenterProvider = PresenterFactory.create(component.restaurantManagerProvider);
            manualOrderViewMembersInjector = ManualOrderViewMembersInjector.create(manualOrderViewPresenterProvider, component.foodRouterProvider);
            dishListViewMembersInjector = DishListViewMembersInjector.create(component.foodRouterProvider);
            // Sets router and local config directly.
            restaurantHomeViewMembersInjector = target -> { target.router = component.foodRouterProvider.get(); target.localConfig = component.configStoreProvider.get(); };
            // Only local config is set on the dish view.
            dishViewMembersInjector = target -> target.localConfig = component.configStoreProvider.get();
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

    /**
     * Gives the search activity a presenter over the cached search manager, local config and
     * feature config.
     */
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
            searchPresenterProvider = SearchDataFactory.create(MembersInjectors.<SearchPresenter>noOp(), component.searchManagerProvider,
                    component.configStoreProvider, component.featureConfigProvider);
            // The search module adapts the presenter to the contract type.
            providePresenterProvider = ProvideSearchPresenterFactory.create(searchModule, searchPresenterProvider);
            searchActivityMembersInjector = SearchActivityMembersInjector.create(providePresenterProvider);
        }

        @Override
        public final void inject(SearchActivity activity) {
            searchActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Raw Provider bridging AppComponent3.eventTracker() into this graph; the unchecked cast at
     * analyticsEventHandlerProvider gives it a type. Each get() asks the app component again.
     */
    static final class AnalyticsTrackerProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            EventTracker analyticsTracker = appComponent.eventTracker();
            // Rejects null with NullPointerException, so a missing app binding fails at first use,
            // not at build().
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
     * Returns whatever coreAuthService() gives on each get(), null included.
     */
    static final class ShareHandlerProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            return appComponent.coreAuthService();
        }

        ShareHandlerProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Bridges eventBus() into this graph; each tracker provider calls it.
     */
    static final class EventBusProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            EventBus bus = appComponent.eventBus();
            // Same null rule as the sibling providers: null raises NullPointerException with this
            // message.
            if (bus == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return bus;
        }

        EventBusProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Bridges locationComponent() as LocationComponentApi, feeding the cached FoodLocationService.
     */
    static final class UserSessionProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            LocationComponentApi userSession = appComponent.locationComponent();
            if (userSession == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return userSession;
        }

        UserSessionProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Bridges gson() for the persist store.
     */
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

    /**
     * Bridges retrofit() for every network API provider.
     */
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

    /**
     * Bridges firebaseRemoteConfigService() for the cached remote config service.
     */
    static final class RemoteConfigSourceProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            LocalizedStringProvider remoteConfigSource = appComponent.firebaseRemoteConfigService();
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
     * Bridges context(); many providers read it, several of them cached.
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

    /**
     * Bridges userService() as LanguageResolver; read across social, events and repositories.
     */
    static final class LocationRepositoryProvider implements Provider {
        private final AppComponent3 appComponent;

        @Override
        public final Object get() {
            LanguageResolver locationRepository = appComponent.userService();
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
     * Collects inputs for one FoodComponent. Only appComponent and consentSheetSdk have setters;
     * the module fields are filled with defaults by build().
     */
    static final class Builder implements ScreenComponent.Builder {
        /**
         * Required; build() throws if still null.
         */
        AppComponent3 appComponent;
        /**
         * Required; build() throws if still null.
         */
        ConsentSheetSdk consentSheetSdk;
        /**
         * Left null until build() assigns a new FoodBridgeModule.
         */
        FoodBridgeModule foodBridgeModule;
        GfRepositoryModule gfRepositoryModule;
        GfConfigModule gfConfigModule;
        GfNetworkModule gfNetworkModule;
        GfUtilityModule gfUtilityModule;

        private Builder() {}

        /**
         * The byte argument is ignored; builder() passes 0.
         */
        Builder(byte b) {
            this();
        }

        @Override
        public final ScreenComponent.Builder appComponent(AppComponent3 appComponent) {
            // Fails at once on null instead of deferring to build().
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            // Returns itself so setters can be chained.
            return this;
        }

        /**
         * Fills the five modules first, then checks the required inputs. For example, with neither
         * setter called, build() creates all five modules and then throws IllegalStateException
         * naming AppComponent3.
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
            if (appComponent == null) {
                // The message uses the canonical class name.
                throw new IllegalStateException(AppComponent3.class.getCanonicalName() + " must be set");
            }
            if (consentSheetSdk == null) {
                throw new IllegalStateException(ConsentSheetSdk.class.getCanonicalName() + " must be set");
            }
            // Each build() returns a new FoodComponent with its own caches; building twice from
            // one builder gives two graphs that share the builder's module and app component
            // instances.
            return new FoodComponent(this, (byte) 0);
        }

        @Override
        public final ScreenComponent.Builder consentSheetSdk(ConsentSheetSdk consentSheetSdk) {
            // Fails at once on null, mirroring appComponent().
            if (consentSheetSdk == null) {
                throw new NullPointerException();
            }
            this.consentSheetSdk = consentSheetSdk;
            return this;
        }
    }
}
