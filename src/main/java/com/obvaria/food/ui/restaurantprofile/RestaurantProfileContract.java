/*
 * Defines a presenter and view pair over ScreenState. The presenter exposes a restaurant id, a
 * cuisine, a favourite flag, a dish-action presenter and a share hook that takes a channel name.
 * The view covers links, discovery and checkout navigation, sharing, the menu, progress and error
 * display. Instances of the outer class hold a Bitmap together with its ProfileImageSource, and
 * ManualOrderContract's ListenerGroup hands such an instance to its listeners.
 */
package com.obvaria.food.ui.restaurantprofile;

import rx.Single;

import android.graphics.Bitmap;

import com.obvaria.food.conversations.ShareableRestaurantInfo;
import com.obvaria.food.deeplink.DeepLinkFlag;
import com.obvaria.food.model.Discovery;
import com.obvaria.food.network.response.RestaurantV2;
import com.obvaria.food.ui.arch.BaseView;
import com.obvaria.food.ui.restaurant.RestaurantParams;

import java.util.HashSet;
import java.util.Set;

import app.core.BasePresenter;
import app.core.CartService;
import app.core.DishActionPresenter;
import app.core.ProfileImageSource;
import app.core.ScreenState;

public final class RestaurantProfileContract {

  public Bitmap bitmap;
  public ProfileImageSource imageSource;

  public RestaurantProfileContract() {
  }

  /**
   * Stores both arguments as given, and either one may be null.
   */
  public RestaurantProfileContract(Bitmap bitmap, ProfileImageSource imageSource) {
    this.bitmap = null;
    this.imageSource = null;
    this.bitmap = bitmap;
    this.imageSource = imageSource;
  }

  public abstract static class Presenter extends BasePresenter<ScreenState, View> {

    public abstract String getRestaurantId();

    public abstract void shareChannel(String shareChannel);

    public abstract boolean isFavourite();

    public abstract String getCuisine();

    public abstract DishActionPresenter getDishActionPresenter();
  }

  public interface View extends BaseView<ScreenState> {

    RestaurantParams getRestaurantParams();

    /**
     * Returns a Single, so the favourite state for the given restaurant and cart service arrives
     * once and asynchronously.
     */
    Single<Boolean> observeFavourite(RestaurantV2 restaurant, CartService cartManager);

    void openDeepLink(String deepLink, DeepLinkFlag flag);

    void shareRestaurant(ShareableRestaurantInfo shareableRestaurantInfo);

    void showTitle(String title);

    /** Opens the link of a restaurant option. */
    void openLink(String link);

    /** Opens the restaurant list of the given category, keeping where the user came from. */
    void openDiscovery(Discovery discovery, String categoryCode);

    /** Closes the info tray of an item that cannot be ordered. */
    void hideDisabledItemInfo();

    void goToCheckoutPage(Discovery discovery, String location);

    void showShareSheet();

    boolean isSharingEnabled();

    /** Takes the share coach mark off the screen. */
    void hideShareCoachMark();

    void showMenu();

    void hideMenu();

    void showError();

    void showProgress();

    void hideProgress();

    void onRetry();

    final class PendingActions {

      /**
       * This is a raw, mutable HashSet. It accepts elements of any type and keeps only one copy of
       * each equal element.
       */
      public Set items = new HashSet<>();
    }
  }
}
