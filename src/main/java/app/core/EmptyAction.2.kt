package app.core

import rx.functions.Action1

/**
 * Swallows errors so a failed subscription neither crashes nor reports anything.
 */
internal object EmptyAction : Action1<Throwable> {
    override fun call(t: Throwable?) {
    }
}
