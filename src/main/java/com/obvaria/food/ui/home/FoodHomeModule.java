/*
 * Supplies the home presenter by returning the given FoodHomePresenterImpl, after a null check, as
 * the abstract FoodHomePresenter.
 */
package com.obvaria.food.ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.core.FoodHomePresenterImpl;
public final class FoodHomeModule {

  public final FoodHomeContract.FoodHomePresenter providePresenter(FoodHomePresenterImpl foodHomePresenter) {
    Intrinsics.checkParameterIsNotNull(foodHomePresenter, "presenter");
    return foodHomePresenter;
  }
}
