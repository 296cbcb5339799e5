/*
 * Casts each untyped Rx emission to SearchResponse and passes its data list to the listener.
 */
package app.core

import com.obvaria.app.poisearch.api.SearchResponse
import com.obvaria.app.poisearch.api.SearchResponseData
import rx.functions.Action1

class SearchSuccessAction(private val listener: (List<SearchResponseData>)  -> Unit) : Action1<Any?> {
    override fun call(p0: Any?) {
        listener.invoke((p0 as SearchResponse).data)
    }
}
