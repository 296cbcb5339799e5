/*
 * Error callback for an unlink call: ignores the error and applies the presenter's current
 * selection again.
 */
package app.core

import rx.functions.Action1

class SelectOptionErrorAction<T>(
  private val presenter: PaymentOptionsPresenter
) : Action1<T> {
  override fun call(t: T) {
    presenter.applySelectedOption()
  }
}
