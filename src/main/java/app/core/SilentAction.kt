/*
 * Error callback that ignores every Throwable it receives without reporting it.
 */
package app.core

import rx.functions.Action1

internal object SilentAction : Action1<Throwable> {
  override fun call(ignored: Throwable) {
  }
}
