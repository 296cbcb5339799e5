/*
 * An Rx emitter setup that routes the adapter's keyword actions into the given emitter and
 * replaces any earlier listener.
 */
package app.core

import rx.Emitter
import rx.functions.Action1

class KeywordListenerAction(private val adapter: KeywordAdapter) : Action1<Emitter<*>> {
    override fun call(t: Emitter<*>) {
        val emitter = t as Emitter<UserAction>
        adapter.listener = { action ->
            emitter.onNext(action)
        }
    }
}
