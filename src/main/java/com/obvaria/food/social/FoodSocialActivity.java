/*
 * Hosts a two-page swipeable social screen, with pager item 0 for favourites and item 1 for the
 * feed, plus two text tabs in a custom action bar view whose selected state tracks the pager.
 * onCreate injects dependencies, reads the deep-link category and extras from the intent, and
 * wires a SocialFeedParams view model and the pager adapter. It then switches to the starting page
 * after a 500 ms delay. Tab clicks and the show-page callbacks end in selectFeedTab or
 * selectFavouritesTab, which set the highlight and refresh the current page. Restaurant callbacks
 * go to FoodRouter with a Discovery value that differs per callback.
 */
package com.obvaria.food.social;

import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.obvaria.food.YetAnotherFoodBaseActivity;
import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.model.Discovery;
import com.obvaria.food.navigation.Page;
import com.obvaria.food.social.favourites.FoodSocialFavouritesFragment;
import com.obvaria.food.social.feed.FoodSocialFeedFragment;
import com.obrivia.app.R;

import app.core.ActivityFoodSocialBinding;
import app.core.AnalyticsService;
import app.core.CartService;
import app.core.FeedPagerState;
import app.core.FoodRouter;
import com.obvaria.food.deps.GoFoodDepsProvider;
import app.core.PersistStore;
import app.core.PersistedFoodState;
import app.core.SocialFeedPagerAdapter;
import app.core.SocialFeedParams;
import app.core.LanguageResolver;
import app.core.Inject;

public class FoodSocialActivity extends YetAnotherFoodBaseActivity
    implements FeedPagerState, View.OnClickListener, FoodSocialFeedFragment.FeedNavigator,
    FoodSocialFavouritesFragment.Listener {

  /**
   * Filled by injectFoodSocialActivity in onCreate, so these fields are null until that call has
   * run.
   */
  @Inject
  public FoodRouter foodRouter;
  @Inject
  public CartService cartService;
  @Inject
  public LanguageResolver userService;
  @Inject
  public PersistStore persistStore;
  @Inject
  public AnalyticsService analyticsService;

  private ActivityFoodSocialBinding binding;
  private SocialFeedParams socialFeedParams;
  private TextView feedTab;
  private TextView favouritesTab;
  private MenuItem friendsMenuItem;
  private SocialFeedPagerAdapter adapter;
  /**
   * Taken from the url_parameters extra; it is null when the intent lacks that extra, and it is
   * handed both to the adapter and to the following deep link.
   */
  private DeepLinkParams deepLinkParams;
  /**
   * Last page reported by onPageSelected; it stays 0 until the first selection, and during a swipe
   * it may still name the page the swipe started from.
   */
  private int currentPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((GoFoodDepsProvider) this.getApplication()).foodBaseComponent().injectFoodSocialActivity(this);
    // The stored social count is read once here and passed to the adapter.
    final int socialCount = new PersistedFoodState(persistStore).foodAppState.socialCount;
    // Non-empty only when is_deep_link_flag is true and the intent has at least one category; it
    // then takes the first category the set's iterator returns.
    String comeFromDeepLink = this.getIntent().getBooleanExtra("is_deep_link_flag", false) ?
        (this.getIntent().getCategories() != null && !this.getIntent().getCategories().isEmpty()) ?
            this.getIntent().getCategories().iterator().next() : "" : "";
    this.deepLinkParams = this.getIntent().getParcelableExtra("url_parameters");
    // True when FOOD_SOCIAL_STATE is explicitly false, since it defaults to true when absent, or
    // when the deep-link category is SOCIAL_INVITE or FEED. A true value makes the delayed task
    // below show the feed page; otherwise it shows favourites.
    final boolean isInitialStateFavourites = !this.getIntent()
        .getBooleanExtra("FOOD_SOCIAL_STATE", true) ||
        (comeFromDeepLink.equals("com.obvaria.app.deeplink.food.SOCIAL_INVITE") || comeFromDeepLink.equals("com.obvaria.app.deeplink.food.FEED"));


    // Created before the binding so it can be attached as soon as the layout is set.
    this.socialFeedParams = new SocialFeedParams(this, this, userService);
    this.binding = (ActivityFoodSocialBinding) DataBindingUtil.setContentView(this, 2131493151);
    this.binding.setViewModel(this.socialFeedParams);

    // Inflated with no parent and given MATCH_PARENT params so it fills the action bar; the title
    // is hidden and the up arrow kept.
    View customView = this.getLayoutInflater().inflate(2131493167, null);
    ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
    this.actionBar.setBackgroundDrawable((Drawable) null);
    this.actionBar.setCustomView(customView, layoutParams);
    this.actionBar.setDisplayShowCustomEnabled(true);
    this.actionBar.setDisplayShowTitleEnabled(false);
    this.actionBar.setDisplayHomeAsUpEnabled(true);
    // Both tabs are looked up inside the custom view, so setCustomView has to run first or there
    // is no view to search.
    this.feedTab = (TextView) this.actionBar.getCustomView().findViewById(R.id.text_food_feed);
    this.favouritesTab = (TextView) this.actionBar.getCustomView().findViewById(R.id.text_food_my_favourites);
    this.feedTab.setBackgroundResource(2131231461);
    this.favouritesTab.setBackgroundResource(2131231461);
    // Text is black on an unselected tab and white on the selected one, so with the shared
    // background each tab shows its state through setSelected alone.
    ColorStateList colorStateList = new ColorStateList(
        new int[][]{
            new int[]{-android.R.attr.state_selected}, //not selected
            new int[]{android.R.attr.state_selected}, //selected
        },
        new int[]{Color.BLACK, Color.WHITE}
    );
    this.feedTab.setTextColor(colorStateList);
    this.favouritesTab.setTextColor(colorStateList);
    // Favourites starts highlighted to match pager item 0, before the delayed switch may move to
    // the feed.
    this.favouritesTab.setSelected(true);
    this.favouritesTab.setOnClickListener(this);
    this.feedTab.setSelected(false);
    this.feedTab.setOnClickListener(this);

    this.adapter = new SocialFeedPagerAdapter(
        this.getSupportFragmentManager(),
        this,
        this,
        comeFromDeepLink,
        deepLinkParams,
        socialCount
    );

    this.binding.viewPager.setAdapter(this.adapter);
    this.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public final void onPageScrolled(final int position, final float positionOffset,
          int positionOffsetPixels) {

        // While swiping, keep the tab highlight in step with the page being shown
        boolean justSwitched;
        final SocialFeedParams socialFeedParams = FoodSocialActivity.this.socialFeedParams;
        final int currentPage = FoodSocialActivity.this.currentPage;
        final int currentItem = FoodSocialActivity.this.binding.viewPager.getCurrentItem();
        // A zero offset means the pager rests exactly on a page, so only moving frames update the
        // highlight.
        if (positionOffset != 0) {
          // Cases 0 and 2 choose purely by the current item: 1 selects the feed tab, 0 the
          // favourites tab, and any other value changes nothing.
          switch (currentPage) {
            case 0:
              justSwitched = false;
              if (currentItem == 1) {
                justSwitched = true;
                socialFeedParams.pager.selectFeedTab();
              }
              if (justSwitched || currentItem != 0) {
                return;
              }
              socialFeedParams.pager.selectFavouritesTab();
              return;
            case 1:
              if (currentItem == 1) {
                // The tab of the page mostly shown is picked: the feed tab when the offset is at
                // least 0.5 on item 1, and the favourites tab when it is at most 0.5 on item 0.
                if (positionOffset >= 0.5f) {
                  socialFeedParams.pager.selectFeedTab();
                  return;
                } else {
                  socialFeedParams.pager.selectFavouritesTab();
                  return;
                }
              } else if (currentItem != 0) {
                return;
              } else {
                // The two comparisons differ at the boundary: an offset of exactly 0.5 picks the
                // feed tab when item 1 is current but the favourites tab when item 0 is current.
                if (positionOffset <= 0.5f) {
                  socialFeedParams.pager.selectFavouritesTab();
                  return;
                } else {
                  socialFeedParams.pager.selectFeedTab();
                  return;
                }
              }
            case 2:
              if (currentItem == 1) {
                socialFeedParams.pager.selectFeedTab();
                return;
              } else if (currentItem != 0) {
                return;
              } else {
                socialFeedParams.pager.selectFavouritesTab();
                return;
              }
            default:
              return;
          }
        }
      }

      @Override
      public final void onPageSelected(final int position) {
        FoodSocialActivity.this.currentPage = position;
      }

      @Override
      public final void onPageScrollStateChanged(final int state) {

      }
    });
    final boolean startOnFeed = isInitialStateFavourites;
    // Runs 500 ms later on the base class's handler rather than during onCreate, so this switch
    // overrides any tab the user picked in that window.
    this.handler.postDelayed(new Runnable() {
      @Override
      public final void run() {
        final SocialFeedParams socialFeedParams = FoodSocialActivity.this.socialFeedParams;
        if (startOnFeed) {
          socialFeedParams.pager.showFeedPage();
        } else {
          socialFeedParams.pager.showFavouritesPage();
        }
      }
    }, 500L);
    // The FOLLOWING deep link asks the pager to open the following screen right away, before the
    // delayed page switch has run.
    if (comeFromDeepLink.equals("com.obvaria.app.deeplink.food.FOLLOWING")) {
      this.socialFeedParams.pager.openFollowing();
    }

  }

  /**
   * Sets the highlight without moving the pager, then asks the adapter to refresh whichever item
   * is current; called before setCurrentItem, it refreshes the page being left.
   */
  @Override
  public final void selectFeedTab() {
    this.feedTab.setSelected(true);
    this.favouritesTab.setSelected(false);
    this.adapter.refreshPage(this.binding.viewPager, this.binding.viewPager.getCurrentItem());
  }

  @Override
  public final void selectFavouritesTab() {
    this.feedTab.setSelected(false);
    this.favouritesTab.setSelected(true);
    this.adapter.refreshPage(this.binding.viewPager, this.binding.viewPager.getCurrentItem());
  }

  @Override
  public void onClick(View v) {
    // Each tab click selects the tab, scrolls the pager, and selects the tab again. ViewPager
    // updates its current item as soon as setCurrentItem is called, so the second call refreshes
    // the newly chosen page while the first refreshed the old one.
    int id = v.getId();
    if (id == R.id.text_food_feed) {
      this.selectFeedTab();
      this.binding.viewPager.setCurrentItem(1, true);
      this.selectFeedTab();
    } else if (id == R.id.text_food_my_favourites) {
      this.selectFavouritesTab();
      this.binding.viewPager.setCurrentItem(0, true);
      this.selectFavouritesTab();
    }
  }

  /**
   * Stores the friends item, then uses the saved fbConnectStatus flag to pick between the view
   * model listener's onRefresh and onBack; friendsMenuItem stays null until this runs.
   */
  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    MenuInflater menuInflater = this.getMenuInflater();
    menuInflater.inflate(2131558403, menu);
    this.friendsMenuItem = menu.findItem(R.id.action_show_friends);
    if (this.socialFeedParams.navigator.preferences.getBoolean("fbConnectStatus")) {
      this.socialFeedParams.listener.onRefresh();
    } else {
      this.socialFeedParams.listener.onBack();
    }
    return true;
  }

  /**
   * Up navigation is handled here and reports true; the friends action opens the following screen
   * but still returns the superclass's answer, as every other item does.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;
    int id = item.getItemId();
    if (id == android.R.id.home) {
      this.onBackPressed();
    } else if (id == R.id.action_show_friends) {
      FoodRouter.Companion.openFollowing(this);
      handled = super.onOptionsItemSelected(item);
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  /**
   * Uses the deep-link parameters from the intent, which are null when the screen was opened
   * without url_parameters.
   */
  @Override
  public final void openFollowing() {
    FoodRouter.Companion.openFollowingDeepLink(this, deepLinkParams);
  }

  /**
   * The tab is selected after setCurrentItem, so the refresh targets item 1 rather than the page
   * being left.
   */
  @Override
  public final void showFeedPage() {
    this.binding.viewPager.setCurrentItem(1, true);
    this.selectFeedTab();
  }

  @Override
  public final void showFavouritesPage() {
    this.binding.viewPager.setCurrentItem(0, true);
    this.selectFavouritesTab();
  }

  /**
   * This and onBack dereference friendsMenuItem, so onCreateOptionsMenu must have run before
   * either is called.
   */
  @Override
  public final void onRefresh() {
    this.friendsMenuItem.setVisible(true);
  }

  @Override
  public final void onBack() {
    this.friendsMenuItem.setVisible(false);
  }

  /**
   * Opens the restaurant directly with MY_FAVOURITES_RESTAURANT, whereas the titled variant below
   * launches a page with a bundle callback.
   */
  @Override
  public final void onMessage(final String restaurantUuid) {
    this.foodRouter.openRestaurant(
        this,
        restaurantUuid,
        Discovery.MY_FAVOURITES_RESTAURANT
    );
  }

  /**
   * The callback fills the launch bundle with RestaurantParams built from the uuid,
   * MY_FAVOURITES_DISH and the restaurant name.
   */
  @Override
  public final void onMessageWithTitle(final String restaurantUuid, final String restaurantName) {
    this.foodRouter.launch(this, Page.RESTAURANT_HOME, new RestaurantParamsCallback(
        this,
        restaurantUuid,
        Discovery.MY_FAVOURITES_DISH,
        restaurantName
    ));
  }

  /**
   * Same as onMessage but with SOCIAL_FEED_RESTAURANT, so feed taps and favourites taps pass
   * different Discovery values.
   */
  @Override
  public final void onRestaurantClick(final String restaurantUuid) {
    this.foodRouter.openRestaurant(
        this,
        restaurantUuid,
        Discovery.SOCIAL_FEED_RESTAURANT
    );
  }

  /**
   * Like onMessageWithTitle but with SOCIAL_FEED_DISH; it launches the restaurant home page, and
   * the cart service is not called in this method.
   */
  @Override
  public final void onAddToCart(final String restaurantUuid, final String restaurantName) {
    this.foodRouter.launch(this, Page.RESTAURANT_HOME, new RestaurantParamsCallback(
        this,
        restaurantUuid,
        Discovery.SOCIAL_FEED_DISH,
        restaurantName
    ));
  }

  /**
   * Switches to favourites, item 0, in the same order of steps as showFavouritesPage.
   */
  @Override
  public final void onFbConnectClick() {
    this.binding.viewPager.setCurrentItem(0, true);
    selectFavouritesTab();
  }
}
