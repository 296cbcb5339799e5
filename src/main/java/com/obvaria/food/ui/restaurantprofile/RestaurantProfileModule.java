/*
 * Supplies the presenters of the restaurant profile feature. Each provider takes a concrete
 * presenter and returns it unchanged, typed as the abstract contract presenter for its screen. A
 * caller holding the returned value sees only the contract type, so the concrete class behind it
 * can change here. Every provider rejects a null argument with Kotlin's parameter check before
 * returning.
 */
package com.obvaria.food.ui.restaurantprofile;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.conversations.RestaurantMessageViewContract;

import app.core.ConversationSubscriptions;
import app.core.ManualOrderPresenter2;
import app.core.RestaurantDetailsPresenter;
import app.core.RestaurantProfilePresenter;
import app.core.RestaurantProfilePresenter2;
import app.core.SearchDishesPresenter;

public final class RestaurantProfileModule {

  public RestaurantProfileShimmerContract.Presenter provideShimmerPresenter(
      RestaurantProfilePresenter2 presenter) {
    // Throws at once, naming "presenter", if the argument is null. A missing dependency therefore
    // fails here and not later, on first use.
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }

  public RestaurantProfileContract.Presenter provideProfilePresenter(
      RestaurantProfilePresenter presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }

  public RestaurantDetailsContract.Presenter provideDetailsPresenter(
      RestaurantDetailsPresenter presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }

  public ManualOrderContract.Presenter provideManualOrderPresenter(
      ManualOrderPresenter2 presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }

  public SearchDishesContract.Presenter provideSearchDishesPresenter(
      SearchDishesPresenter presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }

  public RestaurantMessageViewContract.RestaurantMessagePresenter provideMessagePresenter(
      ConversationSubscriptions presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }
}
