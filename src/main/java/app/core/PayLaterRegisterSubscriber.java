/*
 * Completes a pay-later registration. On a response it saves PAY_LATER as a payment method for
 * customerId, then reports success to the optional callback as (true, null). On failure it reports
 * (false, throwable) and saves nothing.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;

import com.obvaria.gopay.sdk.network.response.BaseResponse;

public final class PayLaterRegisterSubscriber extends Subscriber {
    /**
     * May be null; in that case both outcomes skip the callback without error.
     */
    private Function2 callback;
    private String customerId;
    private PaymentMethodsManager owner;

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        Function2 function2 = this.callback;
        if (function2 != null) {
            function2.invoke(false, th);
        }
    }

    @Override
    public final void onNext(Object baseResponse) {
        // The response content is not inspected: any BaseResponse counts as a successful
        // registration, and a value of another type throws ClassCastException.
        Intrinsics.checkParameterIsNotNull((BaseResponse) baseResponse, "registerResponse");
        // The save runs before the callback, so success is only reported after savePaymentMethod
        // has returned.
        PaymentMethodsManager.getPaymentMethodsRepository(this.owner).savePaymentMethod(this.customerId, "PAY_LATER");
        Function2 function2 = this.callback;
        if (function2 != null) {
            function2.invoke(true, null);
        }
    }

    public PayLaterRegisterSubscriber(PaymentMethodsManager owner, Function2 callback, String customerId) {
        this.owner = owner;
        this.callback = callback;
        this.customerId = customerId;
    }
}
