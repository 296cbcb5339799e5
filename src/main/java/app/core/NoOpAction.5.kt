/*
 * Rx callback that accepts any emitted value and does nothing.
 */
package app.core

import rx.functions.Action1

internal object NoOpAction : Action1<Any> {
    override fun call(any: Any) {}
}
