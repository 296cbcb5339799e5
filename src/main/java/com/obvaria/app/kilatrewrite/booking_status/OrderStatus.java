/*
 * Lists the order states together with the exact string each one carries, and maps such a string
 * back to its state. getValue goes from state to string, and getOrderStatusFromValue goes the
 * other way, either as a static method or through Companion. Each of the ten states round-trips,
 * so getOrderStatusFromValue(s.getValue()) returns s for every s. Spelling differs in one case:
 * CANCELED carries "Cancelled".
 */
package com.obvaria.app.kilatrewrite.booking_status;

public enum OrderStatus {
    CONFIRMED("Confirmed"),
    ALLOCATED("Allocated"),
    ON_HOLD("OnHold"),
    OUT_FOR_PICKUP("OutForPickup"),
    PICKED("Picked"),
    OUT_FOR_DELIVERY("OutForDelivery"),
    COMPLETED("Completed"),
    CANCELED("Cancelled"),
    REJECTED("Rejected"),
    DRIVER_NOT_FOUND("DriverNotFound");
    
    /**
     * Sole Companion instance; its constructor is private, so the lookup is reached through this
     * field or the static wrapper below.
     */
    public static final Companion Companion = new Companion();
    private final String value;

    /**
     * Delegates to Companion, so callers get the same exceptions: IllegalArgumentException for
     * unknown strings and NullPointerException for null.
     */
    public static OrderStatus getOrderStatusFromValue(String statusKey) {
        return Companion.getOrderStatusFromValue(statusKey);
    }

    public final String getValue() {
        return this.value;
    }

    private OrderStatus(String str) {
        this.value = str;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matching is exact and case-sensitive. For example, "Confirmed" returns CONFIRMED, while
         * "confirmed" or "Canceled" with one "l" throws.
         */
        public final OrderStatus getOrderStatusFromValue(String statusKey) {
            // A null key throws NullPointerException here, before any case is tried. Each case
            // constant must stay equal to the hashCode of the string tested inside it. The hash
            // only narrows the choice to one candidate, and equals confirms the match, because
            // different strings can share a hash. Adding a state therefore needs a new case with
            // its own string's hash.
            switch (statusKey.hashCode()) {
                case -1937049433:
                    if (statusKey.equals("Allocated")) {
                        return OrderStatus.ALLOCATED;
                    }
                    break;
                case -1929421986:
                    if (statusKey.equals("OnHold")) {
                        return OrderStatus.ON_HOLD;
                    }
                    break;
                case -1904610144:
                    if (statusKey.equals("Picked")) {
                        return OrderStatus.PICKED;
                    }
                    break;
                case -1814410959:
                    if (statusKey.equals("Cancelled")) {
                        return OrderStatus.CANCELED;
                    }
                    break;
                case -965941033:
                    if (statusKey.equals("DriverNotFound")) {
                        return OrderStatus.DRIVER_NOT_FOUND;
                    }
                    break;
                case -805821161:
                    if (statusKey.equals("OutForPickup")) {
                        return OrderStatus.OUT_FOR_PICKUP;
                    }
                    break;
                case -543852386:
                    if (statusKey.equals("Rejected")) {
                        return OrderStatus.REJECTED;
                    }
                    break;
                case 261880783:
                    if (statusKey.equals("OutForDelivery")) {
                        return OrderStatus.OUT_FOR_DELIVERY;
                    }
                    break;
                case 601036331:
                    if (statusKey.equals("Completed")) {
                        return OrderStatus.COMPLETED;
                    }
                    break;
                case 1199858495:
                    if (statusKey.equals("Confirmed")) {
                        return OrderStatus.CONFIRMED;
                    }
                    break;
            }
            // This is reached for any string whose hash or text matches no case. statusKey cannot
            // be null at this point, so the message always names the rejected string.
            throw new IllegalArgumentException("No order value mapped to ".concat(String.valueOf(statusKey)));
        }
    }
}
