/*
 * Action0 that unsubscribes the controller's last-cart subscription, and does nothing when it is
 * null.
 */
package app.core

import rx.functions.Action0

class UnsubscribeAction(private val controller: HomeCardsController) : Action0 {

  override fun `call`() {
    controller.loadLastCartSubscription?.unsubscribe()
  }
}
