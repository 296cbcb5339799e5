/*
 * Error callback that does nothing with the value it is given.
 */
package app.core

import rx.functions.Action1

internal object IgnoreImageError : Action1<Any?> {
    override fun call(t: Any?) {
    }
}
