/*
 * Closed set of three stateless order-status actions: closed, clicked and dismissed. Each is
 * exposed only as a singleton INSTANCE, so callers can tell them apart by identity or type.
 */
package app.core;

public abstract class OrderStatusAction implements UserAction {
   private OrderStatusAction() {
   }

   /**
    * The byte value is ignored; this constructor just forwards to the private one for the nested
    * singletons.
    */
   public OrderStatusAction(byte marker) {
      this();
   }

   public static final class ClosedAction extends OrderStatusAction {
      public static final OrderStatusAction.ClosedAction INSTANCE = new OrderStatusAction.ClosedAction();

      private ClosedAction() {
         super((byte)0);
      }
   }

   public static final class ClickedAction extends OrderStatusAction {
      public static final OrderStatusAction.ClickedAction INSTANCE = new OrderStatusAction.ClickedAction();

      private ClickedAction() {
         super((byte)0);
      }
   }

   public static final class DismissedAction extends OrderStatusAction {
      public static final OrderStatusAction.DismissedAction INSTANCE = new OrderStatusAction.DismissedAction();

      private DismissedAction() {
         super((byte)0);
      }
   }
}
