package app.core

/**
 * What the user did on a row of the subscriptions list.
 */
sealed class SubscriptionSelection : UserAction {
  /** The user chose [subscription]. */
  data class Selected(val subscription: SubscriptionInfo) : SubscriptionSelection()
}
