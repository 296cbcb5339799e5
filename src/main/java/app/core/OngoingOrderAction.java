/*
 * Set of user actions for the ongoing-order screen, each a value class holding one field.
 * Subclasses reach the private no-arg constructor through the public byte-taking one. equals,
 * hashCode and toString are all derived from that single field, so two actions with equal fields
 * compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class OngoingOrderAction implements UserAction {

    public static final class ActionOngoingOrderStatusVisibility extends OngoingOrderAction {
        public final boolean visible;

        public ActionOngoingOrderStatusVisibility(boolean visible) {
            super((byte) 0);
            this.visible = visible;
        }

        @Override
        public final String toString() {
            // Prints, for example, ActionOnGoingOrderStatusVisibility(value=true).
            return "ActionOnGoingOrderStatusVisibility(value=" + this.visible + ")";
        }

        @Override
        public final int hashCode() {
            // true hashes to 1 and false to 0, matching equals, which compares only the flag.
            boolean visible = this.visible;
            if (visible) {
                return 1;
            }
            return visible ? 1 : 0;
        }

        @Override
        public final boolean equals(Object obj) {
            // The same reference is equal at once; otherwise the other object must be this
            // subclass with the same flag.
            if (this != obj) {
                if (!(obj instanceof ActionOngoingOrderStatusVisibility)) {
                    return false;
                }
                if (this.visible != ((ActionOngoingOrderStatusVisibility) obj).visible) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class ActionRepopulateCart extends OngoingOrderAction {
        public final String orderNumber;

        public ActionRepopulateCart(String orderNumber) {
            super((byte) 0);
            this.orderNumber = orderNumber;
        }

        @Override
        public final String toString() {
            return "ActionRepopulateCart(orderNumber=" + this.orderNumber + ")";
        }

        @Override
        public final int hashCode() {
            String orderNumber = this.orderNumber;
            // A null order number hashes to 0, consistent with equals treating two nulls as equal.
            return orderNumber != null ? orderNumber.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // Intrinsics.areEqual is null-safe: two null order numbers are equal, and null
                // never equals a non-null one.
                return (obj instanceof ActionRepopulateCart) && Intrinsics.areEqual(this.orderNumber, ((ActionRepopulateCart) obj).orderNumber);
            } else {
                return true;
            }
        }
    }

    public static final class ActionShowOngoingOrderErrorTray extends OngoingOrderAction {
        public final DriverAction ongoingOrderErrorStatusType;

        public ActionShowOngoingOrderErrorTray(DriverAction driverAction) {
            super((byte) 0);
            this.ongoingOrderErrorStatusType = driverAction;
        }

        @Override
        public final String toString() {
            return "ActionShowOngoingOrderErrorTray(ongoingOrderErrorStatusType=" + this.ongoingOrderErrorStatusType + ")";
        }

        @Override
        public final int hashCode() {
            DriverAction driverAction = this.ongoingOrderErrorStatusType;
            // A null status hashes to 0, matching the null-safe comparison in equals.
            return driverAction != null ? driverAction.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // Equal only to another error-tray action whose status compares equal by its own
                // equals.
                return (obj instanceof ActionShowOngoingOrderErrorTray) && Intrinsics.areEqual(this.ongoingOrderErrorStatusType, ((ActionShowOngoingOrderErrorTray) obj).ongoingOrderErrorStatusType);
            } else {
                return true;
            }
        }
    }

    public static final class ActionViewDetails extends OngoingOrderAction {
        /**
         * Private, unlike the other subclasses' fields, so it can be read only through toString,
         * equals and hashCode.
         */
        private final OrderStatusType onGoingOrderStatusType;

        public ActionViewDetails(OrderStatusType orderStatusType) {
            super((byte) 0);
            this.onGoingOrderStatusType = orderStatusType;
        }

        @Override
        public final String toString() {
            return "ActionViewDetails(onGoingOrderStatusType=" + this.onGoingOrderStatusType + ")";
        }

        @Override
        public final int hashCode() {
            OrderStatusType orderStatusType = this.onGoingOrderStatusType;
            return orderStatusType != null ? orderStatusType.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                // Compares status types null-safely, as the other subclasses do.
                return (obj instanceof ActionViewDetails) && Intrinsics.areEqual(this.onGoingOrderStatusType, ((ActionViewDetails) obj).onGoingOrderStatusType);
            } else {
                return true;
            }
        }
    }

    private OngoingOrderAction() {
    }

    /**
     * The byte argument is ignored; it only tells this constructor apart from the private no-arg
     * one.
     */
    public OngoingOrderAction(byte b) {
        this();
    }
}
