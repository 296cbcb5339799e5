/*
 * Rx Action0 that unsubscribes the card's current subscription when called, and does nothing if
 * none has been assigned.
 */
package app.core;


import rx.functions.Action0;
import rx.Subscription;
public final class OrderStatusCardUnsubscriber implements Action0 {
   private OrderStatusCard orderStatusCard;

   public OrderStatusCardUnsubscriber(OrderStatusCard orderStatusCard) {
      this.orderStatusCard = orderStatusCard;
   }

   @Override
   public final void call() {
      // Read at call time, not at construction, so a subscription assigned after this object was
      // created is still released.
      Subscription subscription = OrderStatusCard.getSubscription(this.orderStatusCard);
      if(subscription != null) {
         subscription.unsubscribe();
      }

   }
}
