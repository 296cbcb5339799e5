/*
 * Presents the concrete subscriptions presenters under the abstract presenter types that the
 * contracts declare, returning the same instance after a null check.
 */
package com.obvaria.food.ui.subscriptions;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.subscriptions.content.SubscriptionsPageContract;

import app.core.SubscriptionsPagePresenter;
import app.core.SubscriptionsPresenter;

/**
 * Exposes the subscriptions presenters under their contract types.
 */
public final class SubscriptionsModule {

  public final SubscriptionsContract.SubscriptionsPresenter toSubscriptionsPresenter(
      SubscriptionsPresenter presenter) {
    // A null presenter throws here, so these methods never return null.
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    // Returned without wrapping; the upcast compiles only because the concrete presenter extends
    // the contract's presenter type.
    return presenter;
  }

  public final SubscriptionsPageContract.SubscriptionsPagePresenter toSubscriptionsPagePresenter(
      SubscriptionsPagePresenter presenter) {
    Intrinsics.checkParameterIsNotNull(presenter, "presenter");
    return presenter;
  }
}
