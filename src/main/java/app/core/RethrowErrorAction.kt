/*
 * Error callback that throws again whatever Throwable it receives.
 */
package app.core

import rx.functions.Action1

internal object RethrowErrorAction : Action1<Throwable> {
    override fun call(error: Throwable) {
        throw error
    }
}
