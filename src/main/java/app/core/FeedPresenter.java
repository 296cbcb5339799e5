package app.core;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.network.response.FeedResponse;
import com.obvaria.food.viewmodels.Restaurant;

/** The social feed's presenter: a chosen restaurant is opened through the view. */
public final class FeedPresenter extends BaseFeedPresenter {
    public FeedPresenter(FeedView feedView, FeedViewModel feedViewModel, LanguageResolver userService, CustomerService customerService, CartService cartService, boolean fromDeepLink, DeepLinkParams deepLinkParams, int sourceIndex, AnalyticsService analyticsService, SocialShareUseCase useCase) {
        super(feedView, feedViewModel, userService, customerService, cartService, fromDeepLink, deepLinkParams, sourceIndex, analyticsService, useCase);
    }

    @Override
    protected void navigateToRestaurant(FeedResponse.FeedItem feedItem, Restaurant restaurant) {
        this.feedView.openRestaurant(restaurant);
    }
}
