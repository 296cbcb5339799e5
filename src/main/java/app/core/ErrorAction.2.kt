package app.core

import com.obvaria.food.ui.checkout.CheckOutContract
import rx.functions.Action1

/**
 * Hides the progress indicator before the presenter handles the error.
 */
internal class ErrorAction(private val presenter: CheckOutPresenter) : Action1<Throwable> {
  override fun call(error: Throwable) {
    (presenter.view as CheckOutContract.View).hideProgress()
    presenter.handleError(error)
  }
}
