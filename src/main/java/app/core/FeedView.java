package app.core;

import com.obvaria.app.network.NetworkError;
import com.obvaria.food.network.response.FeedResponse;
import com.obvaria.food.viewmodels.Restaurant;

import java.util.List;

import rx.Observable;

/**
 * The social feed screen as its presenter sees it: set-up steps run once from onCreateView, then
 * the feed, refresh, empty-state and Facebook connect callbacks.
 */
public interface FeedView {
    void setupFeedAdapter();

    void setupSwipeRefresh();

    void setupRecyclerView();

    void registerFacebookCallback();

    void loadFeed();

    void reloadFeed();

    void logOutFacebook();

    void retryFeed();

    void navigateBack();

    void connectFacebook();

    /** Adds a loaded page to the end of the list. */
    void appendFeedItems(List<FeedResponse.FeedItem> items);

    void openRestaurant(Restaurant restaurant);

    void addToCart(Restaurant restaurant, String itemId);

    /** Asks before replacing a cart that holds items of another restaurant (cartRestaurantName). */
    void showChangeRestaurantDialog(Restaurant restaurant, FeedResponse.FeedItem feedItem, int position, boolean exposed, String cartRestaurantName);

    void showRefreshing();

    void hideRefreshing();

    void updateEmptyState();

    /** Empties the list and the endless-scroll counters. */
    void resetFeed();

    void onFeedUpdated();

    String getErrorTitle(NetworkError networkError);

    String getErrorMessage(NetworkError networkError);

    Observable<UserAction> getFeedObservable();

    int getFeedItemCount();
}
