/*
 * Declares a presenter and view pair over ListState. The outer class is also a completion listener
 * that sets up a PickupMapViewModel once an SdkManager task finishes. On success it takes services
 * from the result's DependencyGraph into the view model, attaches LiveData observers, and sets the
 * view model's state last. On failure it only logs the exception. The view nests FilterObserver,
 * which forwards marker styles only for marker types that are visible.
 */
package com.obvaria.food.ui.shuffle;

import app.core.UserAction;

import rx.Observable;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.net.Uri;
import android.util.Log;

import com.obvaria.food.model.Discovery;
import com.obvaria.food.ui.arch.BaseView;
import com.obvaria.food.viewmodels.DishListItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Pair;

import app.core.BasePresenter;
import app.core.DependencyGraph;
import app.core.DishAction;
import app.core.SdkManager;
import app.core.ListState;
import app.core.NavActions;
import app.core.VehicleSearchAccess;

import unnamed.MarkerStyles;
import unnamed.PickupMapViewModel;

public final class ShufflePageContract implements OnCompleteListener<SdkManager> {

  private PickupMapViewModel viewModel;

  public ShufflePageContract() {
  }

  public ShufflePageContract(PickupMapViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onComplete(Task<SdkManager> graph) {
    // On failure, none of the view model's fields are touched and its state is not set, so the
    // view model keeps whatever it had before.
    if (graph.isSuccessful()) {
      DependencyGraph graphResult = graph.getResult().config;
      viewModel.vehicleSearcher =
          new VehicleSearchAccess(graphResult.authProvider.get(), graphResult.bookingBus.get(),
              graphResult.name);
      viewModel.tripManager = graphResult.tripManager.get();
      viewModel.tripPreviewRenderer =
          new NavActions.TripPreviewViewModel(graphResult.authProvider.get(), graphResult.pushBus.get());
      LifecycleOwner lifecycleOwner = viewModel.lifecycleOwner;
      // Observers are attached only if a lifecycle owner is already set when the task completes.
      // If it is null here, this method adds no trip-preview observer.
      if (lifecycleOwner != null && viewModel.tripPreviewRenderer != null) {
        viewModel.tripPreviewRenderer.tripPreviews.observe(lifecycleOwner,
            viewModel.tripPreviewObserver);
      }

      viewModel.pickupMapView =
          new NavActions.PickupSelectionViewModel(graphResult.authProvider.get(), graphResult.messageBus.get(),
              graphResult.name);
      // The lifecycle owner is read again, not reused, and the same rule applies: with no owner,
      // no pickup-group observer is added.
      LifecycleOwner lifecycleOwner2 = viewModel.lifecycleOwner;
      if (lifecycleOwner2 != null && viewModel.pickupMapView != null) {
        viewModel.pickupMapView.pickupGroups.observe(lifecycleOwner2, viewModel.pickupPointObserver);
      }

      // Feeds the location source's data into lastLocation through lastLocationObserver. This
      // happens whether or not a lifecycle owner exists.
      viewModel.lastLocation.addSource(graphResult.locationSource.get().getLocation(),
          viewModel.lastLocationObserver);

      // Runs only after every field above is assigned and observed. Code that reacts to the new
      // state therefore finds the searcher, the trip manager and both view models in place.
      viewModel.setState(Integer.valueOf(1));
    } else {
      String tag = PickupMapViewModel.TAG;
      Exception exception = graph.getException();
      String message = "Error initializing ConsumerApi: " + exception;
      Log.e(tag, message);
    }
  }

  public abstract static class Presenter extends BasePresenter<ListState, View> {

    public abstract void loadPage();

    public abstract void selectDish(UserAction action);

    public abstract Pair<String, Discovery> getSelection();

    public abstract boolean isFiltered();

    public abstract String getSourceName();
  }

  public interface View extends BaseView<ListState> {

    ShuffleParams getShuffleParams();

    void showLoading();

    void hideLoading();

    void showEmptyState();

    Observable<DishAction.ActionEditNote> observeDishAdded(DishListItem.DishItem dish);

    Observable<UserAction> observeDishRemoved(DishListItem.DishItem dish);

    void scrollToTop();

    Observable<Boolean> observeLoading();

    void showRetry();

    void reset();

    void hideLoadingMore();

    void setRefreshing(boolean enable);

    void showImage(Uri uri);

    void setOverlayAlpha(float alpha);

    // Passes marker styles on only while the given marker type is visible.
    final class FilterObserver implements Observer {

      private final PickupMapViewModel viewModel;
      private final MarkerStyles.MarkerType key;

      public FilterObserver(PickupMapViewModel viewModel, MarkerStyles.MarkerType key) {
        this.viewModel = viewModel;
        this.key = key;
      }

      @Override
      public void onChanged(Object value) {
        // The cast assumes the observed data only ever holds MarkerStyles. Any other value throws
        // ClassCastException.
        MarkerStyles markerStyles = (MarkerStyles) value;
        // Visibility is checked on each change. Styles that arrive while the type is hidden are
        // dropped, not held until the type becomes visible again.
        if (viewModel.getVisibleMarkerTypes().contains(key)) {
          viewModel.markerStates.setValue(markerStyles);
        }
      }
    }
  }
}
