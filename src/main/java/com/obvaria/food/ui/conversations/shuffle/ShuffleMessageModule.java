/*
 * Exposes a ShufflePresenter as the shuffle message presenter by casting it, and fails with
 * ClassCastException for any other type.
 */
package com.obvaria.food.ui.conversations.shuffle;

import kotlin.jvm.internal.Intrinsics;

import app.core.ShufflePresenter;

public final class ShuffleMessageModule
{
  public final ShuffleMessageContract.ShuffleMessagePresenter providePresenter(ShufflePresenter presenter)
  {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return (ShuffleMessageContract.ShuffleMessagePresenter)presenter;
  }
}
