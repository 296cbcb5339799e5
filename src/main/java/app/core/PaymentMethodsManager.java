/*
 * Holds the payment-method data source and exposes it through a static accessor for other classes
 * in the package; PayLaterRegisterSubscriber uses it to save a method.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsManager {
    public final PaymentMethodDataSource paymentMethodsRepository;

    public PaymentMethodsManager(PaymentMethodDataSource paymentMethodsRepository) {
        Intrinsics.checkParameterIsNotNull(paymentMethodsRepository, "paymentMethodsRepository");
        this.paymentMethodsRepository = paymentMethodsRepository;
    }

    /**
     * Static form of the field read; passing a null manager throws NullPointerException.
     */
    public static final PaymentMethodDataSource getPaymentMethodsRepository(PaymentMethodsManager paymentMethodsManager) {
        return paymentMethodsManager.paymentMethodsRepository;
    }
}
