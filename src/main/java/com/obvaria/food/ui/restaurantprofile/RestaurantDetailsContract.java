/*
 * Declares a presenter and view pair over RestaurantDetails, where the presenter must also supply
 * a map position as a LatLng. Instances of the outer class only hold a label, a view and a Rect.
 * The view nests Backoff, a delay that grows or shrinks with measured run times.
 */
package com.obvaria.food.ui.restaurantprofile;

import android.graphics.Rect;

import com.obvaria.food.ui.arch.BaseView;
import com.google.android.gms.maps.model.LatLng;

import app.core.BasePresenter;
import app.core.RestaurantDetails;

public final class RestaurantDetailsContract {

  public Rect rect;
  public String label;
  public android.view.View view;

  public RestaurantDetailsContract() {
  }

  public RestaurantDetailsContract(String label, android.view.View view, Rect rect) {
    this.rect = rect;
    this.label = label;
    this.view = view;
  }

  public abstract static class Presenter extends BasePresenter<RestaurantDetails, View> {

    public abstract LatLng getPosition();
  }

  public interface View extends BaseView<RestaurantDetails> {

    // Doubles the delay after slow runs (up to 32000) and halves it after fast ones,
    // never going below the initial delay.
    final class Backoff {

      private final long minDelay;
      public long delay;

      public Backoff(long initialDelay) {
        minDelay = initialDelay;
        delay = initialDelay;
      }

      /**
       * An elapsed time of exactly 150 leaves the delay unchanged. Example: starting at 1000, two
       * slow runs give 2000 and then 4000, and one fast run brings it back to 2000.
       */
      public void adjust(long elapsed) {
        if (elapsed > 150L) {
          delay = Math.min(32000L, delay << 1);
        } else if (elapsed < 150L) {
          delay = Math.max(minDelay, delay / 2L);
        }
      }
    }
  }
}
