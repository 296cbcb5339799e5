package app.core;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.network.response.FavouritesResponse;
import com.obvaria.food.viewmodels.Restaurant;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives the favourite-dishes screen: paged loading of the liked dishes by restaurant, the cart
 * check before a dish is added, like toggles and the screen-view analytics. Subclasses decide how
 * a dish goes into the cart.
 */
public abstract class BaseDishPresenter {
    protected final DishAddView view;
    protected final CartService cartService;
    protected final SocialShareUseCase socialWorkflow;
    protected final boolean fromDeepLink;
    protected final DeepLinkParams deepLinkParams;
    protected final AnalyticsService analyticsService;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    private String currentPage = "";
    private String nextPage = "";
    private boolean loaded;
    private boolean screenTracked;

    public BaseDishPresenter(DishAddView view, CartService cartService, SocialShareUseCase socialWorkflow,
                             boolean fromDeepLink, DeepLinkParams deepLinkParams, AnalyticsService analyticsService) {
        this.view = view;
        this.cartService = cartService;
        this.socialWorkflow = socialWorkflow;
        this.fromDeepLink = fromDeepLink;
        this.deepLinkParams = deepLinkParams;
        this.analyticsService = analyticsService;
    }

    /** Puts the dish into the cart once the cart accepts its restaurant. */
    public abstract void addItemToCart(Restaurant.MenuItem item, boolean isLiked, Restaurant restaurant);

    public void start() {
        view.setupViews();
    }

    public void stop() {
        subscriptions.clear();
    }

    /** The screen view is tracked once, as soon as the first page is on screen. */
    public void resume() {
        if (loaded && !screenTracked) {
            screenTracked = true;
            String source = fromDeepLink && deepLinkParams != null
                    ? SourceOfDiscovery.DEEP_LINK.getValue() : SourceOfDiscovery.MY_FAVORITES.getValue();
            analyticsService.sendMyLikesSelected(source, view.getMenuItemCount(),
                    nextPage != null && nextPage.length() != 0, fromDeepLink ? deepLinkParams : null);
        }
    }

    /**
     * clean restarts from the first page, loadMore appends the next page, otherwise the first load
     * shows the full-screen progress. A page equal to the one already loaded is not requested again.
     */
    public void loadRestaurants(final boolean clean, final boolean loadMore) {
        if (!clean && loaded && (nextPage == null || nextPage.length() == 0 || nextPage.equals(currentPage))) {
            view.hideRefreshing();
            return;
        }
        final String page = clean ? "" : nextPage;
        if (!clean && !loadMore) {
            view.showProgress();
        }
        subscriptions.add(socialWorkflow.socialRepository.getFavourites(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FavouritesResponse>() {
                    @Override
                    public void onNext(FavouritesResponse response) {
                        view.hideProgress();
                        view.hideRefreshing();
                        if (clean) {
                            view.clearRestaurants();
                        }
                        loaded = true;
                        if (response.success && response.data != null) {
                            currentPage = response.currentPage;
                            nextPage = response.nextPage;
                            view.onFavouritesLoaded(response);
                        }
                        view.updateEmptyState();
                        resume();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.hideRefreshing();
                        view.showNetworkError(new NetworkError(e));
                    }
                }));
    }

    /** Reloads the favourites from the first page, e.g. when their tab is shown again. */
    public void refresh() {
        loadRestaurants(true, false);
    }

    /** Opens the restaurant through the view's listener. */
    public void onRestaurantClicked(String restaurantId) {
        view.showMessage(restaurantId);
    }

    public void onAddToCartClicked(Restaurant restaurant, Restaurant.MenuItem item, int position, boolean isLiked) {
        if (cartService.canAddFromRestaurant(restaurant.id)) {
            addItemToCart(item, isLiked, restaurant);
        } else {
            view.showChangeRestaurantDialog(restaurant, item, position, isLiked, cartService.cart.restaurant.name);
        }
    }

    public void onLikeToggled(Restaurant.MenuItem item, final boolean isLiked, String source) {
        subscriptions.add(socialWorkflow.socialRepository.setLiked(item.id, isLiked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean done) {
                        cartService.setDishLiked(item.id, isLiked);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        view.showNetworkError(new NetworkError(e));
                    }
                }));
    }
}
