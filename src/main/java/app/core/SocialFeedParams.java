/*
 * Bundles a feed pager state, a feed navigator and a language resolver; only the navigator field
 * is final.
 */
package app.core;

import com.obvaria.food.social.feed.FoodSocialFeedFragment;

public final class SocialFeedParams {
    public FeedPagerState pager;
    public final FoodSocialFeedFragment.FeedNavigator listener;
    public LanguageResolver navigator;

    public SocialFeedParams(FeedPagerState pager, FoodSocialFeedFragment.FeedNavigator listener, LanguageResolver navigator) {
        this.pager = pager;
        this.listener = listener;
        this.navigator = navigator;
    }
}
