/*
 * Abstract presenter for a paged social feed. It pulls pages from the social repository, pushes
 * items and empty or error states into the FeedView and FeedViewModel, and sends feed and
 * restaurant-change analytics. Paging rests on currentPage and nextPage: loadFeed reads them and
 * only a good, non-empty response overwrites them, so a repeated request for an already loaded
 * page is dropped. Opening a restaurant first asks the cart; the subclass's navigateToRestaurant
 * runs directly, or after resetCartAndOpen once the view has confirmed the change. Feed requests
 * share one CompositeSubscription, and the Handler runs the minute-aligned refresh task.
 */
package app.core;

import rx.Observable;
import rx.Subscriber;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import android.os.Handler;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.analytics.events.BrowseSocialFeedEvent;
import com.obvaria.food.analytics.events.ChangeRestoEvent;
import com.obvaria.food.cart.Cart;
import com.obvaria.food.viewmodels.DishListItem;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.network.response.FeedResponse;
import com.obvaria.food.viewmodels.Restaurant;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class BaseFeedPresenter {
    /**
     * Set once the one-time homepage or deep-link event has been sent, so trackFeedView sends it
     * at most once per presenter.
     */
    private boolean deepLinkHandled;
    /**
     * Becomes true on the first response that reaches onNext, whether or not it succeeded;
     * reloadIfLoaded re-tracks a view only after that.
     */
    boolean feedLoaded;
    /**
     * Cursor from the last good page; a null or empty value counts as no further page in the
     * analytics checks.
     */
    String nextPage;
    public Runnable refreshTask;
    String currentPage;
    /**
     * Set by reloadIfLoaded; the homepage or deep-link event in trackFeedView waits for it.
     */
    private boolean feedRequested;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final CustomerService connectionManager;
    private final CartService cartViewModel;
    public boolean deepLinkMode;
    public DeepLinkParams deepLinkParams;
    /**
     * Passed along in merchant-list and homepage analytics events only.
     */
    private int sourceIndex;
    public AnalyticsService analytics;
    public final SocialShareUseCase socialShareUseCase;
    public final FeedViewModel viewModel;
    public final FeedView feedView;
    public final LanguageResolver preferences;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter.
     */
    public final Handler handler = new Handler();
    /**
     * Holds the share-status subscription started from DishLikeAction, which unsubscribes the old
     * one before storing a new one.
     */
    public Subscription feedSubscription = null;

    /**
     * Reached only when the cart accepts the restaurant, or after resetCartAndOpen has cleared the
     * cart.
     */
    protected abstract void navigateToRestaurant(FeedResponse.FeedItem feedItem, Restaurant restaurant);

    public BaseFeedPresenter(FeedView feedView, FeedViewModel feedViewModel, LanguageResolver userService, CustomerService customerService, CartService cartService, boolean deepLinkMode, DeepLinkParams deepLinkParams, int sourceIndex, AnalyticsService analyticsService, SocialShareUseCase useCase) {
        this.feedView = feedView;
        this.viewModel = feedViewModel;
        this.preferences = userService;
        this.connectionManager = customerService;
        this.cartViewModel = cartService;
        this.deepLinkMode = deepLinkMode;
        this.deepLinkParams = deepLinkParams;
        this.viewModel.setType(-1);
        this.sourceIndex = sourceIndex;
        this.analytics = analyticsService;
        this.socialShareUseCase = useCase;
    }

    /**
     * Loads one page. clean restarts from an empty cursor, and its good, non-empty result replaces
     * the list. showLoadMore shows the refresh indicator and sends a browse event. Otherwise the
     * view model's loading flag is raised. hasMore is only handed to trackFeedView as its
     * merchantList flag.
     */
    public final void loadFeed(boolean clean, boolean showLoadMore, boolean hasMore) {
        // A non-clean call for the page already loaded is skipped: with currentPage "p2" and
        // nextPage "p2" no request is made. Before any load both are null, and areEqual treats
        // them as equal, so only a clean call can fetch the first page.
        boolean areEqual = !clean && kotlin.jvm.internal.Intrinsics.areEqual(this.currentPage, this.nextPage);
        if (!areEqual) {
            if (clean) {
                this.currentPage = "";
                this.nextPage = "";
            } else if (showLoadMore) {
                this.currentPage = this.nextPage;
                this.feedView.showRefreshing();
            } else {
                this.currentPage = this.nextPage;
                this.viewModel.visible = true;
                this.viewModel.notifyPropertyChanged(71);
            }
            Observable fetchFeed = this.socialShareUseCase.socialRepository.getFeed(this.currentPage);
            // Final copies let the anonymous subscriber read the arguments after loadFeed has
            // returned.
            final boolean z = showLoadMore;
            final boolean z2 = clean;
            final boolean z3 = hasMore;
            // Added to subscriptions so the request can be cancelled together with the others.
            this.subscriptions.add(fetchFeed.subscribe(new Subscriber() {
                @Override
                public final void onNext(Object obj) {
                    FeedResponse feedResponse = (FeedResponse) obj;
                    FeedViewModel feedViewModel = BaseFeedPresenter.this.viewModel;
                    feedViewModel.visible = false;
                    feedViewModel.notifyPropertyChanged(71);
                    BaseFeedPresenter.this.feedView.hideRefreshing();
                    // The old list is cleared only when a clean load really returned items, so a
                    // failed or empty refresh keeps what is on screen.
                    if (z2 && feedResponse.success && !feedResponse.data.isEmpty()) {
                        BaseFeedPresenter.this.feedView.resetFeed();
                    }
                    BaseFeedPresenter.this.feedLoaded = true;
                    int size = feedResponse.data.size();
                    String nextPage = feedResponse.nextPage;
                    // A plain view event is tracked for every response, before success is checked;
                    // hasNextPage is true only for a non-null, non-empty cursor.
                    BaseFeedPresenter.this.trackFeedView(false, size, nextPage != null && nextPage.length() != 0, z3);
                    String str2;
                    // Failed or empty pages leave the cursors as they were, so the same page can
                    // be asked for again. A load-more still sends a browse event with the count
                    // already on screen.
                    if (!feedResponse.success || feedResponse.data.isEmpty()) {
                        if (z) {
                            AnalyticsService analyticsService = BaseFeedPresenter.this.analytics;
                            int itemCount = BaseFeedPresenter.this.feedView.getFeedItemCount();
                            str2 = feedResponse.nextPage;
                            analyticsService.socialAnalyticsService.eventBus.post(new BrowseSocialFeedEvent(itemCount, !(str2 == null || str2.length() == 0)));
                        }
                        BaseFeedPresenter.this.feedView.updateEmptyState();
                        return;
                    }
                    // Cursors move on only here. After page "a" comes back with nextPage "b", the
                    // next non-clean call asks for "b".
                    BaseFeedPresenter.this.currentPage = feedResponse.currentPage;
                    BaseFeedPresenter.this.nextPage = feedResponse.nextPage;
                    BaseFeedPresenter.this.viewModel.setType(3);
                    // A clean load also sends the social-feed view event, on top of the plain one
                    // above.
                    if (z2) {
                        size = feedResponse.data.size();
                        str2 = feedResponse.nextPage;
                        BaseFeedPresenter.this.trackFeedView(true, size, str2 != null && str2.length() != 0, z3);
                    }
                    if (z) {
                        AnalyticsService analyticsService2 = BaseFeedPresenter.this.analytics;
                        // The new items are counted before they are appended: 20 on screen plus 10
                        // received reports 30.
                        int size2 = feedResponse.data.size() + BaseFeedPresenter.this.feedView.getFeedItemCount();
                        String str3 = feedResponse.nextPage;
                        analyticsService2.socialAnalyticsService.eventBus.post(new BrowseSocialFeedEvent(size2, !(str3 == null || str3.length() == 0)));
                    }
                    BaseFeedPresenter.this.feedView.appendFeedItems(feedResponse.data);
                }

                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable th) {
                    // An error clears the loading flag and the refresh indicator, then picks a
                    // state: code 1 gives type 4, code 5 gives type 5, and anything else gives
                    // type 6 with text from the view.
                    FeedViewModel feedViewModel = BaseFeedPresenter.this.viewModel;
                    feedViewModel.visible = false;
                    feedViewModel.notifyPropertyChanged(71);
                    BaseFeedPresenter.this.feedView.hideRefreshing();
                    NetworkError networkError = new NetworkError(th);
                    if (networkError.assertError(1)) {
                        BaseFeedPresenter.this.viewModel.setType(4);
                    } else if (networkError.assertError(5)) {
                        BaseFeedPresenter.this.viewModel.setType(5);
                    } else {
                        String errorTitle = BaseFeedPresenter.this.feedView.getErrorTitle(networkError);
                        String errorMessage = BaseFeedPresenter.this.feedView.getErrorMessage(networkError);
                        BaseFeedPresenter.this.viewModel.type = 6;
                        FeedViewModel obj2 = BaseFeedPresenter.this.viewModel;
                        // error state image resource
                        obj2.imageRes = 2131231430;
                        obj2.title = errorTitle;
                        obj2.message = errorMessage;
                        obj2.notifyChange();
                    }
                }
            }));
        }
    }

    /**
     * If the cart accepts dishes from this restaurant, navigation happens at once. Otherwise the
     * view shows a change dialog with the name of the cart's current restaurant; position and
     * exposed are only passed on to that dialog.
     */
    public final void openRestaurant(FeedResponse.FeedItem feedItem, int position, boolean exposed, Restaurant restaurant) {
        if (this.cartViewModel.canAddFromRestaurant(restaurant.id)) {
            navigateToRestaurant(feedItem, restaurant);
        } else {
            this.feedView.showChangeRestaurantDialog(restaurant, feedItem, position, exposed, this.cartViewModel.cart.restaurant.name);
        }
    }

    /**
     * The analytics call must stay first, since the next two lines empty the promo dishes and the
     * cart before navigation; the restaurant screen then opens with an empty cart.
     */
    public final void resetCartAndOpen(FeedResponse.FeedItem feedItem, Restaurant restaurant) {
        sendRestaurantSelected(this.cartViewModel.cart, restaurant, "Social Feed");
        this.cartViewModel.promoDishes = EmptyList.INSTANCE;
        this.cartViewModel.updateCart(CartClearAction.INSTANCE);
        navigateToRestaurant(feedItem, restaurant);
    }

    /**
     * Reports the switch from the cart's restaurant to the chosen one ("Change Resto"), with the
     * basket as it was before it is cleared.
     */
    private void sendRestaurantSelected(Cart cart, Restaurant restaurant, String source) {
        // Joins item names with commas and sums quantities: two soups and one rice give "Soup,
        // Rice", basketSize 3 and an item count of 2.
        StringBuilder basketItems = new StringBuilder();
        int basketSize = 0;
        for (DishListItem.DishItem item : cart.items) {
            if (basketItems.length() > 0) {
                basketItems.append(", ");
            }
            basketItems.append(item.name);
            basketSize += item.quantity;
        }
        // Whole seconds since the cart last changed, truncated by integer division: 4,999 ms gives
        // 4.
        int secSinceCartModified = (int) ((System.currentTimeMillis() - cart.lastModifiedTime) / 1000L);
        this.analytics.eventBus.post(new ChangeRestoEvent(basketItems.toString(), basketSize, source, cart.items.size(),
                cart.restaurant.merchantId, cart.restaurant.name, restaurant.merchantId, restaurant.name,
                secSinceCartModified, (byte) 0));
    }

    /**
     * Sends at most one social-feed-selected event, checking sources in this order: social feed,
     * then merchant list with sourceIndex, then the one-time homepage or deep-link event, which
     * needs reloadIfLoaded to have run. If none of these applies, nothing is sent.
     */
    final void trackFeedView(boolean isSocialFeed, int itemCount, boolean hasNextPage, boolean merchantList) {
        if (isSocialFeed) {
            this.analytics.sendSocialFeedSelected(SourceOfDiscovery.SOCIAL_FEED.getValue(), Integer.valueOf(itemCount), hasNextPage, null, null);
        } else if (merchantList) {
            this.analytics.sendSocialFeedSelected(SourceOfDiscovery.MERCHANT_LIST_V4.getValue(), Integer.valueOf(itemCount), hasNextPage, Integer.valueOf(this.sourceIndex), null);
        } else if (this.feedRequested && !this.deepLinkHandled) {
            this.deepLinkHandled = true;
            // The event counts as a deep link only when deep-link mode is on and params exist;
            // anything else is reported as homepage.
            if (!this.deepLinkMode || this.deepLinkParams == null) {
                this.analytics.sendSocialFeedSelected(SourceOfDiscovery.HOMEPAGE.getValue(), Integer.valueOf(itemCount), hasNextPage, Integer.valueOf(this.sourceIndex), null);
            } else {
                this.analytics.sendSocialFeedSelected(SourceOfDiscovery.DEEP_LINK.getValue(), Integer.valueOf(itemCount), hasNextPage, null, this.deepLinkParams);
            }
        }
    }

    /**
     * Marks the feed as requested. If a response has already arrived, it re-reports a view with
     * the on-screen count and the stored cursor; otherwise tracking waits for the next onNext.
     */
    public final void reloadIfLoaded(boolean merchantList) {
        this.feedRequested = true;
        if (this.feedLoaded) {
            int itemCount = this.feedView.getFeedItemCount();
            String nextPage = this.nextPage;
            trackFeedView(false, itemCount, nextPage != null && nextPage.length() != 0, merchantList);
        }
    }

    /** After an unlike the feed is loaded again from the first page. */
    public static final class FeedUnlikeHandler implements rx.functions.Action1<Object> {
        private final BaseFeedPresenter presenter;

        public FeedUnlikeHandler(BaseFeedPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Object result) {
            // clean=true empties both cursors and raises the loading flag; a non-empty result
            // replaces the list.
            presenter.loadFeed(true, false, false);
        }
    }

    /** After a like the item shows as liked. */
    public static final class FeedItemLikeHandler implements rx.functions.Action1<Object> {
        private final BaseFeedPresenter presenter;
        private final FeedResponse.FeedItem feedItem;

        public FeedItemLikeHandler(BaseFeedPresenter presenter, FeedResponse.FeedItem feedItem) {
            this.presenter = presenter;
            this.feedItem = feedItem;
        }

        @Override
        public void call(Object result) {
            // Changes the shared item in place; onFeedUpdated lets the view redraw it.
            feedItem.likedByUser = true;
            presenter.feedView.onFeedUpdated();
        }
    }

    /** A first-page load started by the view: the loader goes away and the items replace the list. */
    public static final class FeedLoadAction extends Subscriber<FeedResponse> {
        private final BaseFeedPresenter presenter;

        public FeedLoadAction(BaseFeedPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onNext(FeedResponse feedResponse) {
            presenter.viewModel.visible = false;
            presenter.viewModel.notifyPropertyChanged(71);
            // Unlike loadFeed, this replaces the list even when data is empty, and it touches
            // neither the cursors nor analytics.
            presenter.feedView.resetFeed();
            presenter.feedView.appendFeedItems(feedResponse.data);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            // An error only clears the loader; no error state is set.
            presenter.viewModel.visible = false;
            presenter.viewModel.notifyPropertyChanged(71);
        }
    }

    /**
     * Reschedules whatever refreshTask holds for the next whole wall-clock minute. At 12,345 ms
     * past a minute the delay is 60000 - 12345 = 47655 ms. Removing pending callbacks first leaves
     * a single pending run.
     */
    public final void scheduleRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        this.handler.removeCallbacks(this.refreshTask);
        this.handler.postDelayed(this.refreshTask, 60000 - (currentTimeMillis % 60000));
    }
}
