package com.obvaria.food.ui.home;

import app.core.FoodHomePresenterImpl;
import app.core.OS;

public final class FoodHomeModule {

  public final FoodHomeContract.FoodHomePresenter providePresenter(FoodHomePresenterImpl foodHomePresenter) {
    OS.ˋ(foodHomePresenter, "presenter");
    // Throws ClassCastException at runtime if the argument is not a FoodHomePresenter.
    return (FoodHomeContract.FoodHomePresenter) foodHomePresenter;
  }
}
