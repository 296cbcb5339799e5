/*
 * Exposes ShufflePagePresenter as the abstract ShufflePageContract presenter, and throws first if
 * it is null.
 */
package com.obvaria.food.ui.shuffle;

import kotlin.jvm.internal.Intrinsics;

import app.core.ShufflePagePresenter;

public final class ShufflePageModule {

  public ShufflePageContract.Presenter providePresenter(
      ShufflePagePresenter shufflePagePresenter) {
    Intrinsics.checkParameterIsNotNull(shufflePagePresenter, "presenter");
    return shufflePagePresenter;
  }
}
