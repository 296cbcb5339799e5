/*
 * Exposes SearchPresenter as the abstract SearchContract presenter, after checking that it is not
 * null.
 */
package com.obvaria.food.ui.search;

import kotlin.jvm.internal.Intrinsics;

import app.core.SearchPresenter;

public final class SearchModule {

  public SearchContract.Presenter providePresenter(SearchPresenter presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }
}
