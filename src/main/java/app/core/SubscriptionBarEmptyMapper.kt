/*
 * Rx mapper that ignores its input and always returns SubscriptionBarAction.Empty, unchecked-cast
 * to R.
 */
package app.core

import rx.functions.Func1

internal class SubscriptionBarEmptyMapper<T, R> : Func1<T, R> {
  override fun call(unused: T): R {
    return SubscriptionBarAction.Empty as R
  }

  companion object {
    val INSTANCE = SubscriptionBarEmptyMapper<Any, Any>()
  }
}
