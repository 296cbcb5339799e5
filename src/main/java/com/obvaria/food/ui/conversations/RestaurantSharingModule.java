/*
 * Exposes a ConversationSubscriptions object as the restaurant message presenter by casting it;
 * any object not of that presenter type fails with ClassCastException.
 */
package com.obvaria.food.ui.conversations;

import kotlin.jvm.internal.Intrinsics;

import app.core.ConversationSubscriptions;

public final class RestaurantSharingModule
{
  public final RestaurantMessageViewContract.RestaurantMessagePresenter providePresenter(ConversationSubscriptions presenter)
  {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return (RestaurantMessageViewContract.RestaurantMessagePresenter)presenter;
  }
}
