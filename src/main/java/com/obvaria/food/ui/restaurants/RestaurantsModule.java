/*
 * Exposes RestaurantsPresenter as the abstract RestaurantsPresentationContract presenter, after
 * rejecting a null argument.
 */
package com.obvaria.food.ui.restaurants;

import kotlin.jvm.internal.Intrinsics;

import app.core.RestaurantsPresenter;

public final class RestaurantsModule {

  public RestaurantsPresentationContract.Presenter providePresenter(
      RestaurantsPresenter presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }
}
