/*
 * Declares a contract over PageState whose presenter starts fetching as soon as it is subscribed.
 * The outer interface also asks implementers for visibility, padding, background and elevation.
 * The view adds empty-state and refresh calls and nests TextColorRestorer.
 */
package com.obvaria.food.ui.restaurants;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.obvaria.food.ui.arch.BaseView;

import app.core.BasePresenter;
import app.core.PageState;
import app.core.ViewRestorers;

public interface RestaurantsPresentationContract {

  boolean isVisible();

  abstract class Presenter extends BasePresenter<PageState, View> {

    /** Starts loading the list; runs when a view attaches. */
    public abstract void fetchRestaurants();

    /**
     * The superclass subscribe is not called here. A subclass that overrides subscribe must call
     * fetchRestaurants itself, or nothing loads.
     */
    @Override
    public void subscribe() {
      fetchRestaurants();
    }
  }

  interface View extends BaseView<PageState> {

    RestaurantsParams getRestaurantsParams();

    void showEmpty();

    void hideEmpty();

    void refresh();

    final class TextColorRestorer implements ViewRestorers.Restorer {

      private TextView textView;
      private ColorStateList originalColors;

      /**
       * Captures the whole ColorStateList, so restore brings back the colours for every view state
       * as they were at construction.
       */
      public TextColorRestorer(TextView textView) {
        this.textView = textView;
        this.originalColors = textView.getTextColors();
      }

      @Override
      public void restore() {
        textView.setTextColor(originalColors);
      }
    }
  }

  void setPadding(int left, int top, int right, int bottom);

  void setBackground(Drawable background);

  float getElevation();
}
