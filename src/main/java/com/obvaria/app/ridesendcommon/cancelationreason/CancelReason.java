/*
 * Maps each cancellation reason constant to a fixed integer code, passed to its constructor and
 * read back with getValue. The code does not follow the constant's position, so ordinal() cannot
 * stand in for it. Constants prefixed SG_ use the range 110 to 118.
 */
package com.obvaria.app.ridesendcommon.cancelationreason;

public enum CancelReason {
    DRIVER_ASKED_TO_CANCEL_REASON_ID(30),
    GENERAL_CANCEL_REASON_ID(56),
    WAITED_TOO_LONG(22),
    CHANGE_PICKUP(19),
    ACCIDENT(23),
    FOUND_DIFFERENT_OPTION(25),
    DRIVER_NOT_MOVING(24),
    DRIVER_NOT_CONTACTABLE(29),
    BIKE_BROKEN(27),
    DRIVER_TOO_FAR_AWAY(26),
    CHANGE_PAYMENT(21),
    CHANGE_ITEM(23),
    REQUEST_CANCEL_DRIVER(30),
    DIFFICULT_COMM_DRIVER(31),
    IMPOLITE_DRIVER(33),
    DRIVER_DONT_HAVE_MONEY(36),
    FOUND_ANOTHER_DRIVER(37),
    STORE_IS_CLOSED(48),
    OUT_OF_STOCK(61),
    ESTIMATION_PRICE_FAILED(73),
    DRIVER_REQUESTED_CANCEL(30),
    HAIL_LONG_QUEUE(32),
    HAIL_NO_DRIVER_FOUND(35),
    HAIL_NO_PICKUP_POINT_FOUND(38),
    HAIL_DRIVER_REJECTED_ORDER(28),
    SG_CHANGE_PICKUP(110),
    SG_WAITED_TOO_LONG(111),
    SG_ACCIDENT(112),
    SG_DRIVER_NOT_MOVING(113),
    SG_FOUND_DIFFERENT_OPTION(114),
    SG_DRIVER_TOO_FAR_AWAY(115),
    SG_BIKE_BROKEN(116),
    SG_DRIVER_NOT_CONTACTABLE(117),
    SG_DRIVER_REQUESTED_CANCEL(118);

    private final int value;

    private CancelReason(int i) {
        this.value = i;
    }

    /**
     * Returns the code set at construction; for example, CHANGE_PICKUP gives 19.
     */
    public final int getValue() {
        return this.value;
    }
}
