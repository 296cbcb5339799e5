/*
 * Rx mapping function that ignores its input and emits a Response2 holding the payment type read
 * from the view model when the call runs.
 */
package app.core;

import rx.functions.Func1;

public final class ResultMapper<T, R> implements Func1<T, R> {
    private PaymentOptionViewModel viewModel;

    @Override
    public final R call(T t) {
        return (R) new PaymentResponse.Response2(this.viewModel.getPaymentType());
    }

    public ResultMapper(PaymentOptionViewModel paymentOptionViewModel) {
        this.viewModel = paymentOptionViewModel;
    }
}
