/*
 * Rx action run with a result for one feed item. It reports a dish like to analytics with dish,
 * merchant and friend details. Then, if auto-share is off, it starts a share-status fetch that
 * turns auto-share on when subscribed.
 */
package app.core;

import rx.functions.Action1;

import com.obvaria.food.analytics.properties.SourceOfDishLiked;
import com.obvaria.food.network.response.FeedResponse;

public final class DishLikeAction implements Action1 {
    private FeedResponse.FeedItem item;
    private BaseFeedPresenter presenter;

    public DishLikeAction(BaseFeedPresenter baseFeedPresenter, FeedResponse.FeedItem feedItem) {
        this.presenter = baseFeedPresenter;
        this.item = feedItem;
    }

    @Override
    public final void call(Object obj) {
        BaseFeedPresenter baseFeedPresenter = this.presenter;
        AnalyticsService analyticsService = baseFeedPresenter.analytics;
        String str = this.item.sku.name;
        String str2 = this.item.merchant.name;
        SourceOfDishLiked sourceOfDishLiked = SourceOfDishLiked.SOCIAL_FEED;
        int i = this.item.sku.price;
        String str3 = this.item.sku.image;
        boolean z = false;
        Boolean valueOf = Boolean.valueOf((str3 == null || str3.length() == 0) ? false : true);
        String str4 = this.item.sku.description;
        if (str4 != null && str4.length() != 0) {
            z = true;
        }
        // Full name as "first last"; a null part prints as "null".
        String format = String.format("%s %s", new Object[]{this.item.primaryFriend.firstName, this.item.primaryFriend.lastName});
        // The item's like count is raised before reporting, and the reported total adds one more:
        // with additionalLikesCount 2, the item becomes 3 and 4 is sent.
        analyticsService.trackDishLiked(str, str2, sourceOfDishLiked, i, valueOf, z, format, Integer.valueOf(++this.item.additionalLikesCount + 1));
        BaseFeedPresenter baseFeedPresenter2 = this.presenter;
        if (!baseFeedPresenter2.socialShareUseCase.socialRepository.isAutoShareEnabled()) {
            // Any earlier share-status subscription is cancelled first, so only one is active; its
            // success ends in the view's onFollowSuccess.
            if (baseFeedPresenter2.feedSubscription != null) {
                baseFeedPresenter2.feedSubscription.unsubscribe();
                baseFeedPresenter2.feedSubscription = null;
            }
            baseFeedPresenter2.feedSubscription = baseFeedPresenter2.feedView.fetchShareStatus().doOnSubscribe(new AutoShareOnAction(baseFeedPresenter2)).subscribe(new RefreshAfterFollowAction(baseFeedPresenter2));
        }
    }
}
