/*
 * Sends the response's order number to the handler's listener, if one is set.
 */
package app.core

import com.obvaria.app.ride.api.OrderStatusResponse

class OrderActionNotifier(private val handler: OtwFlowHandler,
        private val response: OrderStatusResponse) : () -> Unit {

    override fun invoke() {
        handler.listener?.onOrderAction(response.orderNumber)
    }
}
