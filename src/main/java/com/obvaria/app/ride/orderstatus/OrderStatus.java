/*
 * Order lifecycle states, each tied to an integer status code. fromCode turns a code back into its
 * state, and getValue gives the code for a state.
 */
package com.obvaria.app.ride.orderstatus;

public enum OrderStatus {
    SEARCHING_DRIVER(6),
    BID_SENT(1),
    DRIVER_ASSIGNED(2),
    DRIVER_ARRIVED(8),
    DRIVER_NOT_FOUND(5),
    PICKUP_DONE(7),
    ORDER_COMPLETED(4),
    CANCELED(0);

    public static final Companion Companion = new Companion();

    /**
     * Codes do not follow declaration order, so ordinal() differs from value: BID_SENT has ordinal
     * 1 and value 1, but CANCELED has ordinal 7 and value 0.
     */
    private final int value;

    public final int getValue() {
        return this.value;
    }

    OrderStatus(int value) {
        this.value = value;
    }

    /**
     * Same as Companion.fromCode; lets Kotlin callers write OrderStatus.fromCode(code).
     */
    public static OrderStatus fromCode(int code) {
        return Companion.fromCode(code);
    }

    public static final class Companion {
        private Companion() {
        }

        // Maps a numeric status code to its OrderStatus; unknown codes throw.
        public static OrderStatus fromCode(int code) {
            // Cases must stay in step with the constructor values. For example, fromCode(6)
            // returns SEARCHING_DRIVER, whose getValue is 6 again. Code 3, any negative code and
            // any code above 8 reach the default and throw.
            switch (code) {
                case 0:
                    return CANCELED;
                case 1:
                    return BID_SENT;
                case 2:
                    return DRIVER_ASSIGNED;
                case 4:
                    return ORDER_COMPLETED;
                case 5:
                    return DRIVER_NOT_FOUND;
                case 6:
                    return SEARCHING_DRIVER;
                case 7:
                    return PICKUP_DONE;
                case 8:
                    return DRIVER_ARRIVED;
                default:
                    throw new IllegalArgumentException("No order status mapped to "
                            + String.valueOf(code));
            }

        }
    }
}
