/*
 * Exposes SearchFilterPresenter as the presenter type of EmptyFilteredSearchContract, and throws
 * first if the argument is null.
 */
package com.obvaria.food.ui.search.emptysearch;

import kotlin.jvm.internal.Intrinsics;

import app.core.EmptyFilteredSearchContract;
import app.core.SearchFilterPresenter;

public final class EmptyFilteredSearchModule {

  public EmptyFilteredSearchContract.Presenter providePresenter(SearchFilterPresenter presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }
}
