/*
 * A shared no-op that works both as a no-argument action and as a Throwable handler that ignores
 * errors.
 */
package app.core

import rx.functions.Action1

object EmptyAction : () -> Unit, Action1<Throwable> {
    override fun invoke() {
        // do nothing
    }

    override fun call(t: Throwable?) {
    }
}
