/*
 * Declares a presenter and view pair over ScreenState.SearchState. The presenter creates a
 * DishActionPresenter for a given source of dish additions or removals, and it can reset its
 * selection. Instances of the outer class hold a header map, a byte-array body and an
 * AsyncResponseHandler.
 */
package com.obvaria.food.ui.restaurantprofile;

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved;
import com.obvaria.food.ui.arch.BaseView;

import java.util.Map;

import app.core.AsyncResponseHandler;
import app.core.BasePresenter;
import app.core.DishActionPresenter;
import app.core.ScreenState;
import app.core.ViewRestorers;

public final class SearchDishesContract {

  public Map headers;
  public byte[] body;
  public AsyncResponseHandler handler;

  public SearchDishesContract() {
  }

  public SearchDishesContract(Map headers, byte[] body, AsyncResponseHandler handler) {
    this.headers = headers;
    this.body = body;
    this.handler = handler;
  }

  public abstract static class Presenter extends BasePresenter<ScreenState.SearchState, View> {

    public abstract DishActionPresenter createDishEvent(
        SourceOfDishAddedOrRemoved sourceOfDishAddedOrRemoved);

    public abstract void resetSelection();
  }

  public interface View extends BaseView<ScreenState.SearchState> {

    @SuppressWarnings("WeakerAccess")
    final class AlphaRestorer implements ViewRestorers.Restorer {

      private android.view.View view;
      private float originalAlpha;

      /**
       * The alpha is read here, only once. restore therefore returns the view to its alpha at
       * construction time, not to any value set later.
       */
      public AlphaRestorer(android.view.View view) {
        this.view = view;
        this.originalAlpha = view.getAlpha();
      }

      @Override
      public void restore() {
        view.setAlpha(originalAlpha);
      }
    }
  }
}
