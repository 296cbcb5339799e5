package com.obvaria.food.ui.home.cuisine;

import app.core.CuisinePresenter;
import app.core.OS;

public final class CuisineModule {

  public final CuisineContract.CuisineListPresenter providePresenter(CuisinePresenter cuisinePresenter) {
    OS.ˋ(cuisinePresenter, "presenter");
    // Throws ClassCastException at runtime if the argument is not a CuisineListPresenter.
    return (CuisineContract.CuisineListPresenter) cuisinePresenter;
  }
}
