/*
 * Asks the presenter's view whether the model's recipientNumber already exists as a contact, and
 * returns the answer.
 */
package app.core;

import java.util.concurrent.Callable;

public final class ModelCallable implements Callable<Boolean> {
  @Override
  public final Boolean call() {
    return presenter.view.contactExists(presenter.model.recipientNumber);
  }

  private GoPayTransferSuccessPresenter presenter;
  public ModelCallable(GoPayTransferSuccessPresenter presenter) { super(); this.presenter = presenter; }
}
