package com.obvaria.food.ui.conversations;

import app.core.ConversationSubscriptions;

import app.core.OS;

public final class RestaurantSharingModule
{
  /**
   * The presenter passed in must also be a RestaurantMessagePresenter, or the cast throws
   * ClassCastException.
   */
  public final RestaurantMessageViewContract.RestaurantMessagePresenter providePresenter(ConversationSubscriptions presenter)
  {
    OS.ˋ(presenter, "presenter");
    return (RestaurantMessageViewContract.RestaurantMessagePresenter)presenter;
  }
}
