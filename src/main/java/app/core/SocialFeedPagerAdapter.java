/*
 * Supplies the two pages of the social screen: a favourites page and a feed page. Each page is
 * given the listener, the deep link params and a deep-link flag taken from the selected tab name.
 * refreshPage reloads whichever page sits at a position.
 */
package app.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.social.favourites.FoodSocialFavouritesFragment;
import com.obvaria.food.social.feed.FoodSocialFeedFragment;

public final class SocialFeedPagerAdapter extends BaseFragmentPagerAdapter {

  /**
   * Fixed at two, so only positions 0 and 1 are requested.
   */
  private int pageCount = 2;

  private final FoodSocialFeedFragment.FeedNavigator feedListener;
  private final FoodSocialFavouritesFragment.Listener favouritesListener;
  private DeepLinkParams deepLinkParams;
  private String selectedTab;
  private int initialPage;

  public SocialFeedPagerAdapter(FragmentManager fm, FoodSocialFeedFragment.FeedNavigator feedListener,
      FoodSocialFavouritesFragment.Listener favouritesListener,String selectedTab,
      DeepLinkParams deepLinkParams,int page) {
    super(fm);
    this.feedListener = feedListener;
    this.favouritesListener = favouritesListener;
    this.selectedTab=selectedTab;
    this.deepLinkParams = deepLinkParams;
    this.initialPage=page;
  }

  /**
   * Position 1 builds the feed page; position 0, and any other position, builds the favourites
   * page.
   */
  @Override public final Fragment getItem(int position) {
    switch (position) {
      case 1:
        FoodSocialFeedFragment fragmentTwo = new FoodSocialFeedFragment();
        fragmentTwo.sourceIndex = initialPage;
        fragmentTwo.navigator = feedListener;
        // The feed counts as deep-linked for the tab names feed, invite or following; a null tab
        // matches none of them.
        fragmentTwo.fromDeepLink = "feed".equals(selectedTab) || "invite".equals(selectedTab)
            || "following".equals(selectedTab);
        fragmentTwo.deepLinkParams = deepLinkParams;
        return fragmentTwo;
      default:
        return createFavouritesFragment();
    }
  }

  private FoodSocialFavouritesFragment createFavouritesFragment() {
    FoodSocialFavouritesFragment fragment = new FoodSocialFavouritesFragment();
    // Favourites counts as deep-linked only for the tab name my_favorites.
    fragment.fromDeepLink = "my_favorites".equals(selectedTab);
    fragment.deepLinkParams = deepLinkParams;
    fragment.listener = favouritesListener;
    return fragment;
  }

  @Override public final int getCount() {
    return pageCount;
  }

  /**
   * Picks the refresh call by the fragment's type: the feed presenter reloads with the fragment's
   * fromMerchant flag, and the favourites presenter refreshes. Any other fragment type is ignored.
   */
  public final void refreshPage(ViewPager vp, int position) {
    Fragment fragment = (Fragment) instantiateItem(vp, position);
    if (fragment instanceof FoodSocialFeedFragment) {
      FoodSocialFeedFragment feedFragment = (FoodSocialFeedFragment) fragment;
      feedFragment.presenter.reloadIfLoaded(feedFragment.fromMerchant);
    } else if (fragment instanceof FoodSocialFavouritesFragment) {
      FoodSocialFavouritesFragment webFragment = (FoodSocialFavouritesFragment) fragment;
      webFragment.presenter.refresh();
    }
  }
}
