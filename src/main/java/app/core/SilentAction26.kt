/*
 * Action that accepts any emitted value and does nothing with it.
 */
package app.core

import rx.functions.Action1

internal object SilentAction26 : Action1<Any> {
  override fun call(ignored: Any) {
  }
}
