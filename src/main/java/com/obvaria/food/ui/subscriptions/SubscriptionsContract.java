/*
 * Forwards LiveData values into a PickupMapViewModel. The outer observer is built with a view
 * model and a marker type, and it pairs each marker list it receives with that type before
 * publishing it to markerPairs. The nested ViewStateForwarder copies each RouteStyles it receives
 * into polylineStates. The file also declares the subscriptions view interface and an abstract
 * presenter for that view.
 */
package com.obvaria.food.ui.subscriptions;

import android.arch.lifecycle.Observer;
import android.util.Pair;

import com.obvaria.food.ui.arch.BaseView;

import java.util.List;

import app.core.BasePresenter;
import app.core.SubscriptionState;

import unnamed.MarkerStyles;
import unnamed.PickupMapViewModel;
import unnamed.RouteStyles;

public final class SubscriptionsContract implements Observer {
  private PickupMapViewModel viewModel;
  private MarkerStyles.MarkerType filter;

  /**
   * Leaves both fields null, so onChanged needs an instance built with the two-argument
   * constructor.
   */
  public SubscriptionsContract() {
  }

  public SubscriptionsContract(PickupMapViewModel viewModel, MarkerStyles.MarkerType filter) {
    this.viewModel = viewModel;
    this.filter = filter;
  }

  // Publishes the received markers together with their type, but only while that type is visible.
  @Override
  public final void onChanged(Object o) {
    PickupMapViewModel viewModel = this.viewModel;
    MarkerStyles.MarkerType filter = this.filter;
    // Unchecked cast: a value that is not a List throws ClassCastException here.
    List markers = (List) o;
    if (viewModel.getVisibleMarkerTypes().contains(filter)) {
      viewModel.markerPairs.setValue(Pair.create(filter, markers));
    }
  }

  public interface View extends BaseView<SubscriptionState> {

    SubscriptionsParams getSubscriptionsParams();

    void showLoading();

    final class ViewStateForwarder implements Observer {
      private final PickupMapViewModel viewModel;

      public ViewStateForwarder(PickupMapViewModel viewModel) {
        this.viewModel = viewModel;
      }

      @Override
      public final void onChanged(Object o) {
        PickupMapViewModel viewModel = this.viewModel;
        // Any value that is not a RouteStyles fails this cast.
        RouteStyles routeStyles = (RouteStyles) o;
        viewModel.polylineStates.setValue(routeStyles);
      }
    }

  }

  public abstract static class SubscriptionsPresenter extends BasePresenter<SubscriptionState, View> {

  }

}
