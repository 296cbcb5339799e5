/*
 * Declares the contract for the delivery-location screen. It has an abstract Presenter over
 * DestinationLocationModel, which builds a request from a POI source and a search query, and a
 * View that shows progress, locations, a cleared location and errors. It also has Args, which
 * pairs an Activity with a wrapped EventTracker for the view. The outer class only carries an
 * EventTracker.
 */
package com.obvaria.food.ui.components;

import app.core.UserAction;

import rx.Completable;
import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.obvaria.food.store.PoiSelectionSource;
import com.obvaria.food.ui.arch.BaseView;

import app.core.BasePresenter;
import app.core.DestinationLocationModel;
import app.core.EventTracker;
import app.core.Inject;

public final class DeliveryLocationContract {
  public EventTracker eventTracker;

  /**
   * Leaves eventTracker null; only the public constructor sets it.
   */
  private DeliveryLocationContract() {
  }

  public DeliveryLocationContract(EventTracker eventTracker) {
    // Throws at once on a null tracker, so an instance built this way always holds one.
    Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
    this.eventTracker = eventTracker;
  }

  public abstract static class Presenter extends BasePresenter<DestinationLocationModel, View> {
    public abstract Completable buildRequest(PoiSelectionSource poiSelectionSource, String searchQuery);

    public abstract boolean isActive();

    public abstract void refresh();
  }

  public interface View extends BaseView<DestinationLocationModel> {
    void showProgress();

    void hideProgress();

    void onLocationCleared();

    void showLocation(DestinationLocationModel destinationLocationModel);

    void showError();

    PoiSelectionSource getPoiSelectionSource();

    Observable<? extends UserAction> getPresenterState();

    public final class Args {
      public final Activity activity;
      public final BaseView.EventTrackerHolder tracker;

      @Inject
      public Args(Activity activity, EventTracker eventTracker) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.activity = activity;
        this.tracker = new BaseView.EventTrackerHolder(eventTracker);
      }
    }
  }
}
