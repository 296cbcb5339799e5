/*
 * Turns every incoming item, whatever its value, into the shared PricingAction.Cancelled
 * singleton.
 */
package app.core;

import rx.functions.Func1;

public final class CancelMapper<T, R> implements Func1<T, R> {
    public static final CancelMapper INSTANCE = new CancelMapper();

    CancelMapper() {
    }

    @Override
    public final Object call(Object obj) {
        return PricingAction.Cancelled.INSTANCE;
    }
}
