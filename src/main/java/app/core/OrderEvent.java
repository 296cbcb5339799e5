/*
 * Small event hierarchy for orders: placed and updated events carry an order number, an amount and
 * an index, while progress events carry only an amount and an index.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrderEvent {

    public static final class OrderPlaced extends OrderEvent {
        final int amount;
        final String orderNumber;
        final int index;

        public OrderPlaced(String orderNumber, int amount, int index) {
            // Every subclass calls the byte constructor, the only non-private one; the byte is
            // ignored and it delegates to the private no-argument constructor.
            super((byte) 0);
            // A null order number is rejected before any field is set.
            Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
            this.orderNumber = orderNumber;
            this.amount = amount;
            this.index = index;
        }
    }

    public static final class OrderUpdated extends OrderEvent {
        final int amount;
        final String orderNumber;
        final int index;

        public OrderUpdated(String orderNumber, int amount, int index) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
            this.orderNumber = orderNumber;
            this.amount = amount;
            this.index = index;
        }
    }

    public static final class OrderProgress extends OrderEvent {
        final int amount;
        final int index;

        public OrderProgress(int amount, int index) {
            super((byte) 0);
            this.amount = amount;
            this.index = index;
        }
    }

    private OrderEvent() {
    }

    public OrderEvent(byte b) {
        this();
    }
}
