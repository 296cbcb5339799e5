/*
 * Order lifecycle states; isOngoing counts every state except DONE, CANCELED and NO_DRIVER as in
 * progress, REJECTED and ON_HOLD included.
 */
package com.obvaria.launchpad.launcher;

public enum OrderStatus {
    CONFIRM_BID,
    SEARCHING_DRIVER,
    PICKUP_DONE,
    CANCELED,
    BID,
    DONE,
    NO_DRIVER,
    REJECTED,
    ON_HOLD;

    public final boolean isOngoing() {
        if (this != DONE && this != CANCELED && this != NO_DRIVER) {
            return true;
        }
        return false;
    }

}
