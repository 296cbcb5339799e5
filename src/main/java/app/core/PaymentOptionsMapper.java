/*
 * Stateless Rx mapping function that PaymentMethodRepository.getPaymentOptions applies to each
 * emitted response, yielding either the response's own option list or an empty one.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponse;
import com.obvaria.gopay.sdk.widget.network.response.GetPaymentOptionsResponseData;
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Accepts get payment options response and transforms to list of payment options
 */
final class PaymentOptionsMapper<T, R> implements Func1<T, R> {

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final PaymentOptionsMapper INSTANCE = new PaymentOptionsMapper();

    @Override
    public Object call(Object response) {
        // The cast throws ClassCastException if the stream emits any other type; a null response
        // is accepted.
        GetPaymentOptionsResponse it = (GetPaymentOptionsResponse) response;
        GetPaymentOptionsResponseData data;
        List<PaymentOption> paymentOptions;
        int size;
        // Size is 0 when the response, its data or its list is null, so all of these share the
        // empty-list path with a genuinely empty list.
        if (it != null && (data = it.data) != null && (paymentOptions = data.paymentOptions) != null) {
            size = paymentOptions.size();
        } else {
            size = 0;
        }

        List result;
        // Example: a list of 3 options is returned as the same list object, while a null or empty
        // list yields the shared EmptyList.INSTANCE.
        if (size > 0) {
            if (it != null) {
                GetPaymentOptionsResponseData currentData = it.data;
                if (currentData != null) {
                    return currentData.paymentOptions;
                }
            }
            result = null;
        } else {
            result = EmptyList.INSTANCE;
        }

        return result;
    }
}
