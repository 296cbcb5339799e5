/*
 * Maps each OrderStatus ordinal to a case number: DONE to 1, CANCELED to 2, NO_DRIVER to 3, and
 * every other status to 0.
 */
package app.core;

import com.obvaria.launchpad.launcher.OrderStatus;

public final class CancelOrderStatusSwitchMap {
    /**
     * Sized from values(), so every OrderStatus ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$gojek$launchpad$launcher$OrderStatus = new int[OrderStatus.values().length];

    static {
        $SwitchMap$com$gojek$launchpad$launcher$OrderStatus[OrderStatus.DONE.ordinal()] = 1;
        $SwitchMap$com$gojek$launchpad$launcher$OrderStatus[OrderStatus.CANCELED.ordinal()] = 2;
        $SwitchMap$com$gojek$launchpad$launcher$OrderStatus[OrderStatus.NO_DRIVER.ordinal()] = 3;
    }
}
