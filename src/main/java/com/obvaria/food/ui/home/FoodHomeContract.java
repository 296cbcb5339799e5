/*
 * Holds a snapshot of image cache and download figures as public counters, with a private time
 * stamp that only toString reads. It also nests the home screen contract: a View interface, a
 * ViewState hierarchy with one concrete HomeViewState, and an abstract FoodHomePresenter. The
 * presenter and view are tied together through BasePresenter's type parameters, and the view
 * receives ViewState values through BaseView. The statistics part and the contract part share no
 * state.
 */
package com.obvaria.food.ui.home;

import app.core.UserAction;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.obvaria.food.cart.Cart;
import com.obvaria.food.model.Discovery;
import com.obvaria.food.ui.arch.BaseView;

import java.util.List;

import kotlin.Pair;

import app.core.BasePresenter;
import app.core.ProductCard;
import app.core.CartService;
import app.core.DriverAction;
import app.core.FoodHomeParams;
import app.core.LocationSettingsState;
import app.core.TrayAction;
import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * Snapshot of image cache and download statistics.
 */
public final class FoodHomeContract {

  /**
   * Private, with no accessor here; it is set only by the full constructor and printed last by
   * toString.
   */
  private long timeStamp;
  public int maxSize;
  public int size;
  public long cacheHits;
  public long cacheMisses;
  public int downloadCount;
  public long totalDownloadSize;
  public long averageDownloadSize;
  public long totalOriginalBitmapSize;
  public long totalTransformedBitmapSize;
  public long averageOriginalBitmapSize;
  public long averageTransformedBitmapSize;
  public int originalBitmapCount;
  public int transformedBitmapCount;

  /**
   * The parameter order differs from the field order: totals come before averages, and counts come
   * near the end, so callers must pass positional arguments in this order. For example,
   * downloadCount is the eleventh argument even though it is declared sixth.
   */
  public FoodHomeContract(int maxSize, int size, long cacheHits, long cacheMisses,
      long totalDownloadSize, long totalOriginalBitmapSize, long totalTransformedBitmapSize,
      long averageDownloadSize, long averageOriginalBitmapSize,
      long averageTransformedBitmapSize, int downloadCount, int originalBitmapCount,
      int transformedBitmapCount, long timeStamp) {
    this.maxSize = maxSize;
    this.size = size;
    this.cacheHits = cacheHits;
    this.cacheMisses = cacheMisses;
    this.totalDownloadSize = totalDownloadSize;
    this.totalOriginalBitmapSize = totalOriginalBitmapSize;
    this.totalTransformedBitmapSize = totalTransformedBitmapSize;
    this.averageDownloadSize = averageDownloadSize;
    this.averageOriginalBitmapSize = averageOriginalBitmapSize;
    this.averageTransformedBitmapSize = averageTransformedBitmapSize;
    this.downloadCount = downloadCount;
    this.originalBitmapCount = originalBitmapCount;
    this.transformedBitmapCount = transformedBitmapCount;
    this.timeStamp = timeStamp;
  }

  /**
   * Leaves every counter and the time stamp at zero.
   */
  public FoodHomeContract() {

  }

  /**
   * Contract the home screen's view implements; BaseView is parameterised with ViewState, so the
   * presenter hands it HomeViewState instances.
   */
  public interface View extends BaseView<FoodHomeContract.ViewState> {

    void showShimmer();

    boolean isCoachMarkShowing();

    Observable<Boolean> checkCartConflict(Cart cart, CartService cartManager);

    Completable getLocationState();

    void hideContent();

    void back();

    void setScrollListenerEnabled(boolean enabled);

    Observable<UserAction> ongoingOrderActions();

    String getViewSource();

    Observable<TrayAction> ongoingOrderErrors(DriverAction ongoingOrderErrorStatusType);

    void handleDeepLink(Uri uri);

    void onOffsetChanged(int offsetPixel, int offsetPercent);

    Single<Boolean> showChangeRestoTray();

    void goToReviewOrder(Pair<String, Discovery> sourceAndDiscovery, String location);

    boolean isCardListVisible();

    void hideCoachMark();

    void clearDeepLinkExtras();

    void openNetworkSettings();
  }

  /**
   * Abstract base for home screen states; HomeViewState is its only subclass here.
   */
  public abstract static class ViewState {

    private ViewState() {
    }

    /**
     * The byte argument is ignored; this constructor only chains to the private no-arg one, and
     * HomeViewState calls it with 0.
     */
    public ViewState(byte marker) {
      this();
    }

    /**
     * Immutable value holder whose equality and hash cover all five fields, so two states built
     * from equal inputs compare equal.
     */
    public static final class HomeViewState extends ViewState {

      final String newRecommendation;
      final List<ProductCard> cards;
      final boolean showLocationPickerCoachMark;
      private final String cardSource;
      final String foodHomeThemeImgUrl;

      public HomeViewState(String newRecommendation,
          List<ProductCard> cards, String cardSource,
          boolean showLocationPickerCoachMark, String foodHomeThemeImgUrl) {
        super((byte) 0);
        // Each reference argument is checked for null before assignment, so a null throws here;
        // the boolean flag needs no check.
        Intrinsics.checkParameterIsNotNull(newRecommendation, "newRecommendation");
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        Intrinsics.checkParameterIsNotNull(cardSource, "cardSource");
        Intrinsics.checkParameterIsNotNull(foodHomeThemeImgUrl, "foodHomeThemeImgUrl");
        this.newRecommendation = newRecommendation;
        this.cards = cards;
        this.cardSource = cardSource;
        this.showLocationPickerCoachMark = showLocationPickerCoachMark;
        this.foodHomeThemeImgUrl = foodHomeThemeImgUrl;
      }

      /**
       * Checks identity first, then type, then compares every field with Intrinsics.areEqual,
       * which treats two nulls as equal.
       */
      public final boolean equals(Object obj) {
        if (this == obj) {
          return true;
        }
        if (!(obj instanceof HomeViewState)) {
          return false;
        }
        HomeViewState homeViewState = (HomeViewState) obj;
        return Intrinsics.areEqual(this.newRecommendation, homeViewState.newRecommendation) && Intrinsics
            .areEqual(this.cards, homeViewState.cards) && Intrinsics
            .areEqual(this.cardSource, homeViewState.cardSource)
            && this.showLocationPickerCoachMark == homeViewState.showLocationPickerCoachMark && Intrinsics
            .areEqual(this.foodHomeThemeImgUrl, homeViewState.foodHomeThemeImgUrl);
      }

      /**
       * Folds the fields in order with a multiplier of 31, and a null field contributes 0. For
       * example, with the flag true and a running value h after cardSource, the result is (h + 1)
       * * 31 + hash(foodHomeThemeImgUrl).
       */
      public final int hashCode() {
        int i;
        String str = this.newRecommendation;
        int themeImgUrlHash = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<ProductCard> list = this.cards;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        str = this.cardSource;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        // i is already 0 or 1 after this line, so the following check leaves it unchanged; the
        // flag adds 1 when true and 0 when false.
        i = this.showLocationPickerCoachMark ? 1 : 0;
        if (i != 0) {
          i = 1;
        }
        i = (hashCode + i) * 31;
        String foodHomeThemeImgUrl = this.foodHomeThemeImgUrl;
        if (foodHomeThemeImgUrl != null) {
          themeImgUrlHash = foodHomeThemeImgUrl.hashCode();
        }
        return i + themeImgUrlHash;
      }

      /**
       * Prints all five fields in declaration order, including the private cardSource.
       */
      public final String toString() {
        return "HomeViewState(newRecommendation=" + this.newRecommendation + ", cards=" + this.cards + ", cardSource=" + this.cardSource + ", showLocationPickerCoachMark=" + this.showLocationPickerCoachMark + ", foodHomeThemeImgUrl=" + this.foodHomeThemeImgUrl + ")";
      }
    }
  }

  /**
   * Labels the output "StatsSnapshot" rather than the class name, and prints timeStamp last even
   * though it is declared first.
   */
  @Override
  public final String toString() {
    return new StringBuilder("StatsSnapshot{maxSize=").append(this.maxSize)
        .append(", size=")
        .append(this.size)
        .append(", cacheHits=")
        .append(this.cacheHits)
        .append(", cacheMisses=")
        .append(this.cacheMisses)
        .append(", downloadCount=")
        .append(this.downloadCount)
        .append(", totalDownloadSize=")
        .append(this.totalDownloadSize)
        .append(", averageDownloadSize=")
        .append(this.averageDownloadSize)
        .append(", totalOriginalBitmapSize=")
        .append(this.totalOriginalBitmapSize)
        .append(", totalTransformedBitmapSize=")
        .append(this.totalTransformedBitmapSize)
        .append(", averageOriginalBitmapSize=")
        .append(this.averageOriginalBitmapSize)
        .append(", averageTransformedBitmapSize=")
        .append(this.averageTransformedBitmapSize)
        .append(", originalBitmapCount=")
        .append(this.originalBitmapCount)
        .append(", transformedBitmapCount=")
        .append(this.transformedBitmapCount)
        .append(", timeStamp=")
        .append(this.timeStamp)
        .append('}')
        .toString();
  }

  /**
   * Abstract presenter bound to ViewState and View; implementations supply the start, refresh,
   * parameter and state-stream behaviour.
   */
  public abstract static class FoodHomePresenter extends
      BasePresenter<FoodHomeContract.ViewState, View> {

    public abstract void start();

    public abstract void refresh();

    public abstract FoodHomeParams getSearchState();

    public abstract Observable<LocationSettingsState> getStateStream();

    public abstract void updateParams(FoodHomeParams param);

    public abstract boolean isActive();
  }
}
