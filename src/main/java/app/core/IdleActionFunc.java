/*
 * An Rx mapping function that ignores the value it receives and always emits the Idle action; the
 * single raw-typed INSTANCE serves every type pair.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract;

public final class IdleActionFunc<T, R> implements Func1<T, R> {

    public static final IdleActionFunc INSTANCE = new IdleActionFunc<>();

    @Override
    public final Object call(Object value) {
        return DeliveryLocationSelectorContract.Action2.Idle.INSTANCE;
    }

    IdleActionFunc() {
    }
}
