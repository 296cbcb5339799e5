/*
 * Supplies the cuisine presenter by returning the given CuisinePresenter, after a null check, as
 * CuisineListPresenter.
 */
package com.obvaria.food.ui.home.cuisine;

import kotlin.jvm.internal.Intrinsics;

import app.core.CuisinePresenter;
public final class CuisineModule {

  public final CuisineContract.CuisineListPresenter providePresenter(CuisinePresenter cuisinePresenter) {
    Intrinsics.checkParameterIsNotNull(cuisinePresenter, "presenter");
    return cuisinePresenter;
  }
}
