/*
 * List item for one payment detail line together with its currency code. Two items match only when
 * both the detail and the code are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.app.kilatrewrite.R;
import com.obvaria.launchpad.launcher.PaymentDetail;

public final class SinglePaymentDetailOrderSummaryItem extends OrderSummaryAdapter.OrderSummaryItem {
    final PaymentDetail paymentDetail;
    final String currencyCode;

    public SinglePaymentDetailOrderSummaryItem(PaymentDetail paymentDetail, String currencyCode) {
        super(R.layout.list_item_order_summary_single_payment_detail);
        // Only the detail is null-checked. currencyCode may be null, and equals and hashCode treat
        // a null code as matching another null.
        Intrinsics.checkParameterIsNotNull(paymentDetail, "paymentDetail");
        this.paymentDetail = paymentDetail;
        this.currencyCode = currencyCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SinglePaymentDetailOrderSummaryItem) {
                SinglePaymentDetailOrderSummaryItem singlePaymentDetailOrderSummaryItem = (SinglePaymentDetailOrderSummaryItem) obj;
                if (Intrinsics.areEqual(this.paymentDetail, singlePaymentDetailOrderSummaryItem.paymentDetail) && Intrinsics.areEqual(this.currencyCode, singlePaymentDetailOrderSummaryItem.currencyCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PaymentDetail paymentDetail = this.paymentDetail;
        // Combines the two hashes as detailHash * 31 + codeHash; a null code adds 0.
        int hashCode = (paymentDetail != null ? paymentDetail.hashCode() : 0) * 31;
        String currencyCode = this.currencyCode;
        return hashCode + (currencyCode != null ? currencyCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SinglePaymentDetailOrderSummaryItem(paymentDetail=" + this.paymentDetail + ", currencyCode=" + this.currencyCode + ")";
    }
}
