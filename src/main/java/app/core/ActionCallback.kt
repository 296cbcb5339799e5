/*
 * Casts each Rx emission to a UserAction and hands it to the adapter.
 */
package app.core


import rx.functions.Action1
internal class CrossSellActionCallback<T>(private val adapter: CrossSellAdapter) : Action1<Any?> {
    override fun call(it: Any?) = adapter.onUserAction(it as UserAction)
}
