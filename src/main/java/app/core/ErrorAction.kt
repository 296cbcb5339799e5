package app.core

import android.widget.Toast
import com.obrivia.app.R
import rx.functions.Action1

/**
 * The error value is ignored; every failure is reported as the driver-not-found message.
 */
class ErrorAction<T>(val controller: RideFindingCardController) : Action1<T> {
    override fun call(t: T) {
        Toast.makeText(controller.activity, controller.activity.getString(R.string.driver_not_found), Toast.LENGTH_LONG).show()

        // The toast is shown before dismissal, and onError runs only after the card is gone.
        controller.card.dismiss {
            controller.callbacks.onError()
        }
    }
}
