/*
 * Casts the emitted value to OrderStatusResponse, then passes it to onSuccess after the ride card
 * is dismissed.
 */
package app.core

import com.obvaria.app.ride.api.OrderStatusResponse
import rx.functions.Action1

class OrderFoundAction<T>(val controller: RideFindingCardController) : Action1<T> {
    override fun call(t: T) {
        val response = t as OrderStatusResponse
        controller.card.dismiss {
            controller.callbacks.onSuccess(response)
        }
    }
}
