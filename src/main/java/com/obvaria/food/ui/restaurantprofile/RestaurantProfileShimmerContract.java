/*
 * Declares a presenter and view pair over ScreenState for a shimmer placeholder. The presenter
 * receives RestaurantParams through bindParams, and the view can hide the shimmer. Instances of
 * the outer class only hold an int array with a start and a count.
 */
package com.obvaria.food.ui.restaurantprofile;

import android.view.ViewGroup;

import com.obvaria.food.ui.arch.BaseView;
import com.obvaria.food.ui.restaurant.RestaurantParams;

import app.core.BasePresenter;
import app.core.ScreenState;
import app.core.ViewRestorers;

public final class RestaurantProfileShimmerContract {

  public int[] values;
  public int start;
  public int count;

  public RestaurantProfileShimmerContract() {
  }

  public RestaurantProfileShimmerContract(int[] values, int start, int count) {
    this.values = values;
    this.start = start;
    this.count = count;
  }

  public abstract static class Presenter extends BasePresenter<ScreenState, View> {

    public abstract void bindParams(RestaurantParams restaurantParams);
  }

  public interface View extends BaseView<ScreenState> {

    void hideShimmer();

    @SuppressWarnings("WeakerAccess")
    final class ViewRemover implements ViewRestorers.Restorer {

      private android.view.View view;

      public ViewRemover(android.view.View view) {
        this.view = view;
      }

      /**
       * Detaches the wrapped view from its parent. The view must still have a ViewGroup parent
       * when this runs. With no parent the call throws NullPointerException, and a parent of
       * another type fails the cast.
       */
      @Override
      public void restore() {
        ((ViewGroup) view.getParent()).removeView(view);
      }
    }
  }
}
