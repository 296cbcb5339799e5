/*
 * Casts each untyped Rx error to Throwable for the listener.
 */
package app.core

import rx.functions.Action1

class SearchErrorAction(private val listener: (Throwable)  -> Unit) : Action1<Any?> {
    override fun call(p0: Any?) {
        listener.invoke(p0 as Throwable)
    }
}
