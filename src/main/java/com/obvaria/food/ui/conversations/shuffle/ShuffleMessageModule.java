package com.obvaria.food.ui.conversations.shuffle;

import app.core.ShufflePresenter;

import app.core.OS;

public final class ShuffleMessageModule
{
  /**
   * The ShufflePresenter passed in must also be a ShuffleMessagePresenter, or the cast throws.
   */
  public final ShuffleMessageContract.ShuffleMessagePresenter providePresenter(ShufflePresenter presenter)
  {
    OS.ˋ(presenter, "presenter");
    return (ShuffleMessageContract.ShuffleMessagePresenter)presenter;
  }
}
