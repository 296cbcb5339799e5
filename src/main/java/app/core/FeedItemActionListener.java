/*
 * Callbacks that a feed item's view model raises for likes, unlikes, and position and visibility
 * changes. FeedAdapter implements them and forwards each one.
 */
package app.core;

import com.obvaria.food.network.response.FeedResponse;

public interface FeedItemActionListener {
    void onItemLiked(FeedResponse.FeedItem feedItem);

    void onItemPositionChanged(FeedResponse.FeedItem feedItem, int i, boolean z);

    void onItemUnliked(FeedResponse.FeedItem feedItem);

    void onItemVisibilityChanged(FeedResponse.FeedItem feedItem, int i, boolean z);
}
