/*
 * Turns each click into a PaymentMethodOption chosen from the row captured at construction. The
 * click value itself is ignored, so every click maps to the same option.
 */
package app.core;

import rx.functions.Func1;

// Maps a click on the row to the option matching the rendered payment row.
final class PaymentActionMapper<T, R> implements Func1<T, R> {
    private PaymentSummaryRow paymentInfo;

    @Override
    final public Object call(Object value) {
        PaymentSummaryRow row = paymentInfo;
        // Item rows give CardOption, method rows wrap their paymentType, and anything else, null
        // included, gives NoneOption.
        return row instanceof PaymentSummaryRow.PaymentSummaryItem ? (PaymentMethodOption)PaymentMethodOption.CardOption.INSTANCE : (row instanceof PaymentSummaryRow.PaymentMethodRow ? (PaymentMethodOption)(new PaymentMethodOption.TypedOption(((PaymentSummaryRow.PaymentMethodRow)paymentInfo)
                .paymentType)) : (PaymentMethodOption)PaymentMethodOption.NoneOption.INSTANCE);
    }

    PaymentActionMapper(PaymentSummaryRow paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
