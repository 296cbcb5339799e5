/*
 * Success callback that does nothing with the value it receives.
 */
package app.core

import rx.functions.Action1

internal object IgnoreImageResult : Action1<Any?> {
    override fun call(t: Any?) {
    }
}
