package app.core

import rx.functions.Func1

/** Maps a tap on a subscription row to the selection of that row's subscription. */
class SubscriptionSelectedMapper(private val item: SubscriptionInfo) : Func1<Any?, UserAction> {
  override fun call(ignored: Any?): UserAction = SubscriptionSelection.Selected(item)
}

/** Maps a tap on a row's option control to the selection of that row's subscription. */
class SubscriptionTapMapper(private val item: SubscriptionInfo) : Func1<Any?, UserAction> {
  override fun call(ignored: Any?): UserAction = SubscriptionSelection.Selected(item)
}

/** Lets a selection through only when the row is not already the selected one. */
class SubscriptionRetryMapper(private val item: SubscriptionInfo) : Func1<UserAction, Boolean> {
  override fun call(action: UserAction): Boolean = !item.isSelected
}
