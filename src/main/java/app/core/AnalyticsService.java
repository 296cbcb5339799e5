/*
 * Reports customer actions to analytics: each method either passes its arguments to one of the
 * injected area trackers or builds an event object and posts it on the eventBus that a tracker
 * holds. The dependency injector builds the service once for the app scope. It hands the shared
 * analytics EventBus to the base tracker and keeps every area tracker in a final field. Some
 * callers use the delegate and dish-listener interfaces, while others call the send and track
 * methods or reach a tracker through the getters. Nothing here depends on call order, and no state
 * changes after construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.food.analytics.events.FABSelectedEvent;
import com.obvaria.food.analytics.events.MyLikesSelectedEvent;
import com.obvaria.food.analytics.events.ReorderListShownEvent;
import com.obvaria.food.analytics.events.SKUDetailsViewed;
import com.obvaria.food.analytics.events.ShareMerchantClicked;
import com.obvaria.food.analytics.events.ShareMerchantSucceed;
import com.obvaria.food.analytics.events.SocialFeedSelectedEvent;
import com.obvaria.food.analytics.events.VoucherToggledEvent;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.analytics.properties.SourceOfDishLiked;
import com.obvaria.food.analytics.properties.SourceOfVoucherToggledActions;
import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.network.response.RestaurantV2;
import com.obvaria.food.viewmodels.DishListItem;

import org.greenrobot.eventbus.EventBus;

@AppScope
public final class AnalyticsService extends BaseAnalyticsTracker implements AnalyticsDelegate, DishAnalyticsListener {
    /**
     * Area trackers set once in the constructor. Methods below reach either their tracking calls
     * or their eventBus fields, and the public ones can also be read directly by other code.
     */
    public final ChatSession homeAnalyticsService;
    public final ChatSession.SessionFactory ongoingOrderStatusAnalyticsService;
    public final BookingAnalyticsService.StoreCache errorAnalyticsService;
    public final ChatRepository socialAnalyticsService;
    /**
     * Kept private because only trackReorderListShown uses it, to reach its eventBus.
     */
    private final ChatSession.ReorderWorkflowState orderAnalyticsService;
    public final BookingAnalyticsService.StoreListener chatFlowAnalyticsService;
    /**
     * Kept private because only sendVoucherToggled uses it, through getAnalyticsBus().
     */
    private final RideWavePresenter.Dependencies voucherAnalyticsService;
    public final ChatSession.SessionStore payLaterAnalyticsService;
    public final BookingAnalyticsService bookingAnalyticsService;
    public final ChatSession.SessionListener searchAnalyticsService;
    public final ChatSession.SessionEvents locationAnalyticsService;
    public final BookingAnalyticsService.StoreConfig checkOutAnalyticsService;
    public final RideAPI.CardSelectionTracker shuffleAnalyticsService;
    public final BookingAnalyticsService.StoreHelper dishAnalyticsService;
    public final ChatManager filteringAnalyticsService;
    public final ChatSession.SessionCallback ratingAnalyticsService;
    public final ChatSession.SessionHandler restaurantProfileAnalyticsService;
    public final CancelFeePresenter.CancelFeeView.AnalyticsConfig themeAnalyticsService;

    /**
     * Takes the shared bus plus one tracker per area, and rejects any null argument before storing
     * it.
     */
    @Inject
    public AnalyticsService(EventBus analyticsBus, ChatSession homeAnalyticsService, BookingAnalyticsService.StoreListener chatFlowAnalyticsService, RideAPI.CardSelectionTracker shuffleAnalyticsService, ChatSession.SessionListener searchAnalyticsService, BookingAnalyticsService bookingAnalyticsService, ChatRepository socialAnalyticsService, ChatSession.ReorderWorkflowState orderAnalyticsService, ChatSession.SessionCallback ratingAnalyticsService, ChatSession.SessionEvents locationAnalyticsService, RideWavePresenter.Dependencies voucherAnalyticsService, BookingAnalyticsService.StoreHelper dishAnalyticsService, ChatSession.SessionHandler restaurantProfileAnalyticsService, CancelFeePresenter.CancelFeeView.AnalyticsConfig themeAnalyticsService, ChatSession.SessionStore payLaterAnalyticsService, BookingAnalyticsService.StoreCache errorAnalyticsService, ChatSession.SessionFactory ongoingOrderStatusAnalyticsService, BookingAnalyticsService.StoreConfig checkOutAnalyticsService, ChatManager filteringAnalyticsService) {
        // Java requires the superclass call to come first, so the analyticsBus null check can only
        // run after the base class already holds the bus.
        super(analyticsBus);
        // Each check throws at once on a null argument, so a missing injector binding fails when
        // the service is built and not at the first tracked event.
        Intrinsics.checkNotNullParameter(analyticsBus, "analyticsBus");
        Intrinsics.checkNotNullParameter(homeAnalyticsService, "homeAnalyticsService");
        Intrinsics.checkNotNullParameter(chatFlowAnalyticsService, "chatFlowAnalyticsService");
        Intrinsics.checkNotNullParameter(shuffleAnalyticsService, "shuffleAnalyticsService");
        Intrinsics.checkNotNullParameter(searchAnalyticsService, "searchAnalyticsService");
        Intrinsics.checkNotNullParameter(bookingAnalyticsService, "bookingAnalyticsService");
        Intrinsics.checkNotNullParameter(socialAnalyticsService, "socialAnalyticsService");
        Intrinsics.checkNotNullParameter(orderAnalyticsService, "orderAnalyticsService");
        Intrinsics.checkNotNullParameter(ratingAnalyticsService, "ratingAnalyticsService");
        Intrinsics.checkNotNullParameter(locationAnalyticsService, "locationAnalyticsService");
        Intrinsics.checkNotNullParameter(voucherAnalyticsService, "voucherAnalyticsService");
        Intrinsics.checkNotNullParameter(dishAnalyticsService, "dishAnalyticsService");
        Intrinsics.checkNotNullParameter(restaurantProfileAnalyticsService, "restaurantProfileAnalyticsService");
        Intrinsics.checkNotNullParameter(themeAnalyticsService, "themeAnalyticsService");
        Intrinsics.checkNotNullParameter(payLaterAnalyticsService, "payLaterAnalyticsService");
        Intrinsics.checkNotNullParameter(errorAnalyticsService, "errorAnalyticsService");
        Intrinsics.checkNotNullParameter(ongoingOrderStatusAnalyticsService, "ongoingOrderStatusAnalyticsService");
        Intrinsics.checkNotNullParameter(checkOutAnalyticsService, "checkOutAnalyticsService");
        Intrinsics.checkNotNullParameter(filteringAnalyticsService, "filteringAnalyticsService");
        this.homeAnalyticsService = homeAnalyticsService;
        this.chatFlowAnalyticsService = chatFlowAnalyticsService;
        this.shuffleAnalyticsService = shuffleAnalyticsService;
        this.searchAnalyticsService = searchAnalyticsService;
        this.bookingAnalyticsService = bookingAnalyticsService;
        this.socialAnalyticsService = socialAnalyticsService;
        this.orderAnalyticsService = orderAnalyticsService;
        this.ratingAnalyticsService = ratingAnalyticsService;
        this.locationAnalyticsService = locationAnalyticsService;
        this.voucherAnalyticsService = voucherAnalyticsService;
        this.dishAnalyticsService = dishAnalyticsService;
        this.restaurantProfileAnalyticsService = restaurantProfileAnalyticsService;
        this.themeAnalyticsService = themeAnalyticsService;
        this.payLaterAnalyticsService = payLaterAnalyticsService;
        this.errorAnalyticsService = errorAnalyticsService;
        this.ongoingOrderStatusAnalyticsService = ongoingOrderStatusAnalyticsService;
        this.checkOutAnalyticsService = checkOutAnalyticsService;
        this.filteringAnalyticsService = filteringAnalyticsService;
    }

    /**
     * Forwards the search report to the search tracker unchanged; only searchType is required,
     * while source and restaurantV2 may be null and pass through as given.
     */
    @Override
    public final void onRestaurantSelected(String source, SourceOfDiscovery searchType, int countOfRecentSearch, RestaurantV2 restaurantV2) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchAnalyticsService.trackRestaurantSearch(source, searchType, countOfRecentSearch, restaurantV2);
    }

    /**
     * Builds a MyLikesSelectedEvent from the arguments and posts it on the social tracker's
     * eventBus, so subscribers of that bus receive it; deepLinkParams may be null.
     */
    public final void sendMyLikesSelected(String likeSource, int likeCount, boolean nextPage, DeepLinkParams deepLinkParams) {
        Intrinsics.checkNotNullParameter(likeSource, "likeSource");
        ChatRepository chatRepository = this.socialAnalyticsService;
        Intrinsics.checkNotNullParameter(likeSource, "likeSource");
        chatRepository.eventBus.post(new MyLikesSelectedEvent(likeSource, likeCount, nextPage, deepLinkParams));
    }

    /**
     * Posts a SocialFeedSelectedEvent on the social tracker's bus; the two Integer counts and
     * deepLinkParams may be null and are copied into the event as given.
     */
    public final void sendSocialFeedSelected(String feedSource, Integer num, boolean nextPage, Integer num2, DeepLinkParams deepLinkParams) {
        Intrinsics.checkNotNullParameter(feedSource, "feedSource");
        ChatRepository chatRepository = this.socialAnalyticsService;
        Intrinsics.checkNotNullParameter(feedSource, "feedSource");
        chatRepository.eventBus.post(new SocialFeedSelectedEvent(feedSource, num, nextPage, num2, deepLinkParams));
    }

    /**
     * Flattens the arguments into a VoucherToggledEvent on the voucher tracker's bus: action
     * becomes its getValue() string, and voucher type and code come from voucherSelected.
     */
    public final void sendVoucherToggled(SourceOfVoucherToggledActions action, String source, String restaurantUuid, VoucherProperties voucherProperties) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(voucherProperties, "voucherProperties");
        RideWavePresenter.Dependencies analyticsBusHolder = this.voucherAnalyticsService;
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(voucherProperties, "voucherProperties");
        // With no voucher selected, type and code are both null; for example, nothing selected and
        // noOfVouchers 3 gives an event with null, null, 3. restaurantUuid is not checked and may
        // be null.
        analyticsBusHolder.getAnalyticsBus().post(new VoucherToggledEvent(action.getValue(), source, restaurantUuid, voucherProperties.voucherSelected != null ? voucherProperties.voucherSelected.type : null, voucherProperties.voucherSelected != null ? voucherProperties.voucherSelected.code : null, voucherProperties.noOfVouchers));
    }

    /**
     * Passes every argument straight to the dish tracker; the Boolean, itemReferrer and trailing
     * Integer may be null.
     */
    @Override
    public final void trackDishLiked(String itemName, String merchantName, SourceOfDishLiked likeSource, int itemPrice, Boolean bool, boolean hasDescription, String itemReferrer, Integer num) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(merchantName, "merchantName");
        Intrinsics.checkNotNullParameter(likeSource, "likeSource");
        this.dishAnalyticsService.trackDishLiked(itemName, merchantName, likeSource, itemPrice, bool, hasDescription, itemReferrer, num);
    }

    /**
     * Turns a like toggle on a dish row into either an unlike call or a detailed like report on
     * the dish tracker.
     */
    public final void sendDishLiked(boolean liked, DishListItem.DishItem dish, SourceOfDishLiked likeSource, String restaurantName) {
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(likeSource, "likeSource");
        Intrinsics.checkNotNullParameter(restaurantName, "restaurantName");
        BookingAnalyticsService.StoreHelper storeHelper = this.dishAnalyticsService;
        Intrinsics.checkNotNullParameter(dish, "dish");
        Intrinsics.checkNotNullParameter(likeSource, "likeSource");
        Intrinsics.checkNotNullParameter(restaurantName, "restaurantName");
        // An unlike sends no dish details: it calls unlikeDish and returns before any field of
        // dish is read.
        if (!liked) {
            storeHelper.unlikeDish();
            return;
        }
        String dishName = dish.name;
        // The price is narrowed with an (int) cast before it is reported.
        int price = (int) dish.price;
        CharSequence charSequence = dish.imgUrl;
        boolean hasInfo = false;
        // A like is reported with whether the dish has an image and a description.
        boolean hasImage = charSequence != null && !StringUtils.isEmpty(charSequence);
        // hasInfo becomes true only when StringUtils.isEmpty reports dish.info as non-empty;
        // otherwise it stays false.
        if (!StringUtils.isEmpty(dish.info)) {
            hasInfo = true;
        }
        // The restaurant name comes from the caller, not from the dish. The referrer and the last
        // count are sent as null on this path.
        storeHelper.trackDishLiked(dishName, restaurantName, likeSource, price, Boolean.valueOf(hasImage), hasInfo, null, null);
    }

    /**
     * These getters return the stored tracker objects themselves, so callers share the same
     * instances that this service uses.
     */
    public final ChatSession.SessionEvents getLocationAnalytics() {
        return this.locationAnalyticsService;
    }

    public final BookingAnalyticsService.StoreHelper getDishAnalytics() {
        return this.dishAnalyticsService;
    }

    public final RideAPI.CardSelectionTracker getShuffleAnalytics() {
        return this.shuffleAnalyticsService;
    }

    public final ChatManager getSearchFilterAnalytics() {
        return this.filteringAnalyticsService;
    }

    public final BookingAnalyticsService.StoreListener getChatFlowAnalytics() {
        return this.chatFlowAnalyticsService;
    }

    /** Same search report as a restaurant pick from search. */
    public final void trackSearch(String source, SourceOfDiscovery searchType, int countOfRecentSearch, RestaurantV2 restaurantV2) {
        // Only searchType is checked; the call goes to the same search-tracker method that
        // onRestaurantSelected uses.
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchAnalyticsService.trackRestaurantSearch(source, searchType, countOfRecentSearch, restaurantV2);
    }

    /**
     * Posts ShareMerchantSucceed on the restaurant-profile tracker's bus; none of the four strings
     * is checked, so nulls reach the event.
     */
    public final void trackShareMerchantSuccess(String source, String merchantId, String merchantName, String shareChannel) {
        this.restaurantProfileAnalyticsService.eventBus.post(new ShareMerchantSucceed(source, merchantId, merchantName, shareChannel));
    }

    /**
     * Same bus as the success report, posting ShareMerchantClicked for the moment the share option
     * is opened; the strings are unchecked.
     */
    public final void trackOpenShareMerchant(String source, String merchantId, String merchantName) {
        this.restaurantProfileAnalyticsService.eventBus.post(new ShareMerchantClicked(source, merchantId, merchantName));
    }

    /**
     * Posts a FABSelectedEvent with the source's getValue() string and the restaurant's id and
     * name.
     */
    public final void trackFabSelected(SourceOfDiscovery source, RestaurantV2 restaurant) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(restaurant, "restaurant");
        // A restaurant without a brand yields null brand id and brand name instead of failing.
        this.restaurantProfileAnalyticsService.eventBus.post(new FABSelectedEvent(source.getValue(), restaurant.id, restaurant.name,
                restaurant.brand != null ? restaurant.brand.id : null, restaurant.brand != null ? restaurant.brand.name : null));
    }

    /**
     * Only restaurant is required; the item name, uuid and view source may be null.
     */
    public final void trackSkuDetailsViewed(String itemName, String itemUuid, String viewSource, RestaurantV2 restaurant) {
        Intrinsics.checkNotNullParameter(restaurant, "restaurant");
        // The event constructor takes viewSource first, ahead of the item fields, then the
        // restaurant and brand fields, with brand fields null when there is no brand.
        this.restaurantProfileAnalyticsService.eventBus.post(new SKUDetailsViewed(viewSource, itemName, itemUuid, restaurant.id, restaurant.name,
                restaurant.brand != null ? restaurant.brand.id : null, restaurant.brand != null ? restaurant.brand.name : null));
    }

    /** The customer's coordinates are not known here and are left out. */
    public final void trackReorderListShown(int noOfRestaurants, String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // noOfRestaurants is passed unchanged, so an empty list reports 0.
        this.orderAnalyticsService.eventBus.post(new ReorderListShownEvent(noOfRestaurants, source, null, null));
    }

    /**
     * All three filter methods post on the filtering tracker's bus, and their string arguments are
     * unchecked.
     */
    public final void trackQuickFilterApplied(String filterType, String selectedChoices) {
        this.filteringAnalyticsService.eventBus.post(new QuickFilterAppliedEvent(filterType, selectedChoices));
    }

    /**
     * fullFilterChoices carries every choice offered in the tray, unlike the selected choices that
     * the applied events report.
     */
    public final void trackFilterTrayOpened(String filterType, String fullFilterChoices) {
        this.filteringAnalyticsService.eventBus.post(new FilterTrayOpenedEvent(filterType, fullFilterChoices));
    }

    public final void trackFilterTrayApplied(String filterType, String selectedChoices) {
        this.filteringAnalyticsService.eventBus.post(new FilterTrayAppliedEvent(filterType, selectedChoices));
    }
}
