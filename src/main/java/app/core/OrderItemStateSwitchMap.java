/*
 * Static table that turns OrderItemState constants into fixed switch case numbers.
 */
package app.core;

import com.obvaria.app.ride.fare_flow.outstandingbalance.OrderItemState;

// Maps OrderItemState ordinals to switch case labels.
public final class OrderItemStateSwitchMap {
    /**
     * Sized by the number of constants, so each ordinal has a slot; an ordinal left unset stays 0
     * and falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$com$gojek$app$ride$fare_flow$outstandingbalance$OrderItemState = new int[OrderItemState.values().length];

    static {
        // LOADING, ERROR, SUCCESS and NORMAL map to cases 1 through 4 whatever their declaration
        // order.
        $SwitchMap$com$gojek$app$ride$fare_flow$outstandingbalance$OrderItemState[OrderItemState.LOADING.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$fare_flow$outstandingbalance$OrderItemState[OrderItemState.ERROR.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$fare_flow$outstandingbalance$OrderItemState[OrderItemState.SUCCESS.ordinal()] = 3;
        $SwitchMap$com$gojek$app$ride$fare_flow$outstandingbalance$OrderItemState[OrderItemState.NORMAL.ordinal()] = 4;
    }
}
