package app.core

/**
 * Actions of the subscription bar on the checkout screen.
 */
sealed class SubscriptionBarAction : UserAction {
  /** A tap on the bar while the user has no subscription: opens the subscriptions page. */
  object Empty : SubscriptionBarAction()
}
