/*
 * Rx error callback that ignores every throwable it receives.
 */
package app.core

import rx.functions.Action1

internal object NoOpErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {}
}
