/*
 * Subscribes an Rx emitter to a RecyclerView's scrolling by attaching a ScrollEventListener that
 * forwards its events.
 */
package app.core


import rx.Observable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import rx.Emitter
import rx.functions.Action1

class ScrollEventSubscriber(val recyclerView: RecyclerView) : Action1<Any> {
    override fun call(value: Any) {
        val emitter = value as Emitter<ScrollEvent>
        if (recyclerView.layoutManager !is LinearLayoutManager){
            // Execution continues after the error, so the listener below is still attached.
            emitter.onError(UnsupportedOperationException("Observable scroll actions would only work properly when used in conjunction with LinearLayoutManager."))
        }
        this.recyclerView.addOnScrollListener(ScrollEventListener(this, emitter))
    }
}
