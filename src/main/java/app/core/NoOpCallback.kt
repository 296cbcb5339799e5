/*
 * Singleton Action1 that accepts any value, including null, and ignores it.
 */
package app.core

import rx.functions.Action1

object NoOpCallback : Action1<Any?> {

  override fun `call`(t: Any?) {
  }
}
