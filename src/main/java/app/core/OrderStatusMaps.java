/*
 * Holds lookup tables, filled once when the class loads, that turn a constant's ordinal into a
 * small case number starting at 1. One table is for the back/menu button type and two are for
 * order status, the second also covering completed, canceled and driver-not-found. Entries never
 * assigned stay 0.
 */
package app.core;

import com.obvaria.app.ride.BackOrMenuButtonManager;
import com.obvaria.app.ride.orderstatus.OrderStatus;

public final class OrderStatusMaps {
    /**
     * Sized from the enum's own values(), so every constant has a slot: BACK gives 1, MENU gives
     * 2, and any other constant gives 0.
     */
    public static final int[] $SwitchMap$com$gojek$app$ride$BackOrMenuButtonManager$Type = new int[BackOrMenuButtonManager.Type.values().length];
    public static final int[] $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus;
    public static final int[] $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$;

    static {
        $SwitchMap$com$gojek$app$ride$BackOrMenuButtonManager$Type[BackOrMenuButtonManager.Type.BACK.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$BackOrMenuButtonManager$Type[BackOrMenuButtonManager.Type.MENU.ordinal()] = 2;
        // Only the five in-progress statuses get numbers here, so ORDER_COMPLETED, for example,
        // looks up to 0 in this table.
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus = new int[OrderStatus.values().length];
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus[OrderStatus.SEARCHING_DRIVER.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus[OrderStatus.BID_SENT.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus[OrderStatus.DRIVER_ASSIGNED.ordinal()] = 3;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus[OrderStatus.DRIVER_ARRIVED.ordinal()] = 4;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus[OrderStatus.PICKUP_DONE.ordinal()] = 5;
        // Uses the same first five numbers as the table above, plus 6 to 8, so ORDER_COMPLETED
        // looks up to 6 here. Slots are indexed by ordinal() at load time, so reordering
        // OrderStatus keeps the numbers right.
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$ = new int[OrderStatus.values().length];
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.SEARCHING_DRIVER.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.BID_SENT.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.DRIVER_ASSIGNED.ordinal()] = 3;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.DRIVER_ARRIVED.ordinal()] = 4;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.PICKUP_DONE.ordinal()] = 5;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.ORDER_COMPLETED.ordinal()] = 6;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.CANCELED.ordinal()] = 7;
        $SwitchMap$com$gojek$app$ride$orderstatus$OrderStatus$[OrderStatus.DRIVER_NOT_FOUND.ordinal()] = 8;
    }
}
