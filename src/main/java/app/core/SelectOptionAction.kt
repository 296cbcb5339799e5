/*
 * Success callback for an unlink call: tells the view loading finished, selects the captured
 * option with its own token, then records the selection event.
 */
package app.core

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import rx.functions.Action1

class SelectOptionAction<T>(
  private val option: PaymentOption,
  private val presenter: PaymentOptionsPresenter
) : Action1<T> {
  override fun call(t: T) {
    presenter.view.onLoadFinished()
    presenter.selectPaymentOption(option, option.token)
    presenter.trackPaymentOptionSelected(option)
  }

}
