/*
 * Passes each RecyclerView scroll, with its x and y deltas, to a lambda.
 */
package app.core

import android.support.v7.widget.RecyclerView

class ScrollCallbackListener(private val callback : (RecyclerView, Int , Int) -> Unit) : RecyclerView.OnScrollListener(){

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        callback.invoke(recyclerView, dx , dy)
    }
}
