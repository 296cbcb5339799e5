/*
 * Rx mapping function that ignores its input and returns a new ToggleAppliedVoucher action for the
 * captured voucher on each call.
 */
package app.core;

import rx.functions.Func1;

final class ToggleVoucherFunc<T, R> implements Func1<T, R> {
    private Voucher2 voucher;
    
    public final R call(T t) {
        return (R)new HomeAction.ToggleAppliedVoucher(this.voucher);
    }
    
    ToggleVoucherFunc(Voucher2 voucher) {
        super();
        this.voucher = voucher;
    }
}
