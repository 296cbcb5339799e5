/*
 * Ignores its argument and tells the listener to dismiss; used here as an error handler.
 */
package app.core

import rx.functions.Action1

internal class OrderSummaryCompleter<T>(
    private val callback: OrderSummaryListener
) : Action1<T> {
    override fun call(t: T) {
        callback.onDismiss()
    }

}
