/*
 * Ignores its input and returns the inverse of the stored breakdown's flag, read anew on every
 * call.
 */
package app.core;

import rx.functions.Func1;

public final class NegateFlagFunc<T, R> implements Func1 {
    private PaymentBreakdownModel.PaymentBreakdown source;

    @Override
    public final Object call(Object obj) {
        return Boolean.valueOf(!this.source.flag);
    }

    public NegateFlagFunc(PaymentBreakdownModel.PaymentBreakdown paymentBreakdown) {
        this.source = paymentBreakdown;
    }
}
