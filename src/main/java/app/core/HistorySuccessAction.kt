/*
 * Casts each untyped Rx emission to a history response list for the listener; any other type fails
 * the cast.
 */
package app.core

import com.obvaria.app.poisearch.api.HistoryResponse
import rx.functions.Action1

class HistorySuccessAction(private val listener: (List<HistoryResponse>) -> Unit) : Action1<Any?> {
    override fun call(p0: Any?) {
        @Suppress("UNCHECKED_CAST")
        listener.invoke(p0 as List<HistoryResponse>)
    }
}
