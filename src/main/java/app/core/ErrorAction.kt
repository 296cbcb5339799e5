package app.core

import android.widget.Toast
import com.obrivia.app.R
import com.obvaria.food.ui.checkout.CheckOutContract
import rx.functions.Action1

/**
 * The error value is ignored; every failure is reported as the driver-not-found message.
 * Made with the checkout presenter, it hides the progress indicator before the presenter handles
 * the error.
 */
class ErrorAction<T> : Action1<T> {
    lateinit var controller: RideFindingCardController
        private set
    private var presenter: CheckOutPresenter? = null

    constructor(controller: RideFindingCardController) {
        this.controller = controller
    }

    constructor(presenter: CheckOutPresenter) {
        this.presenter = presenter
    }

    override fun call(t: T) {
        val presenter = presenter
        if (presenter != null) {
            (presenter.view as CheckOutContract.View).hideProgress()
            presenter.handleError(t as Throwable)
            return
        }
        Toast.makeText(controller.activity, controller.activity.getString(R.string.driver_not_found), Toast.LENGTH_LONG).show()

        // The toast is shown before dismissal, and onError runs only after the card is gone.
        controller.card.dismiss {
            controller.callbacks.onError()
        }
    }
}
