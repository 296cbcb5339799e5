/*
 * Holds in public final fields the model, view and navigation object that ContactExistsAction and
 * ModelCallable reach through it, plus a subscription container. The constructor checks each
 * argument for null before storing it.
 */
package app.core;

import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessModel;

import kotlin.jvm.internal.Intrinsics;

import rx.subscriptions.CompositeSubscription;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the success screen's model, view and remote config. Each instance creates its own CompositeSubscription for
 * subscriptions.
 */
public final class GoPayTransferSuccessPresenter {
  public final GoPayTransferSuccessModel model;
  public final GoPayTransferSuccessView view;
  public final GoPayNavigation goPayRemoteConfig;
  public final CompositeSubscription subscriptions;

  public GoPayTransferSuccessPresenter(@NotNull GoPayTransferSuccessModel successModel, @NotNull GoPayTransferSuccessView view, @NotNull GoPayNavigation goPayRemoteConfig) {
    super();
    {
      Intrinsics.checkParameterIsNotNull(successModel, "successModel");
    }
    {
      Intrinsics.checkParameterIsNotNull(view, "view");
    }
    {
      Intrinsics.checkParameterIsNotNull(goPayRemoteConfig, "goPayRemoteConfig");
    }
    this.model = successModel;
    this.view = view;
    this.goPayRemoteConfig = goPayRemoteConfig;
    // A new container per instance, so unsubscribing or clearing it touches only this presenter's
    // subscriptions.
    subscriptions = new CompositeSubscription();
  }
}
