/*
 * Rx callback that shows the add-to-contact action through the presenter's view when the received
 * flag is false, and hides it when the flag is true.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ContactExistsAction<T> implements Action1<Boolean> {
  @Override
  public final void call(Boolean contactExists) {
    // A null flag fails here with the named expression, before the unboxing in the if below.
    Intrinsics.checkExpressionValueIsNotNull(contactExists, "contactExists");
    if (contactExists) {
      presenter.view.hideAddToContact();
    } else {
      presenter.view.showAddToContact();
    }
  }

  private GoPayTransferSuccessPresenter presenter;
  public ContactExistsAction(GoPayTransferSuccessPresenter presenter) { super(); this.presenter = presenter; }
}
