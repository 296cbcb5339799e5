/*
 * Error handler for order summary requests: it logs the error, then dismisses the listener.
 */
package app.core

import rx.functions.Action1

internal class OrderSummaryErrorCallback<T>(private val callback: OrderSummaryListener) : Action1<T> {
    override fun call(t: T) {
        Logger.error("GOJEK_APP", t as Throwable)
        callback.onDismiss()
    }
}
