/*
 * List row of view type 1 that carries one payment-details model and its list of items; the
 * constructor rejects null for either.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsDataModel;
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel;

import java.util.ArrayList;

public final class PaymentDetailsRow implements ListItem2 {
    final PaymentDetailsDataModel paymentDetails;
    /**
     * The constructor stores the list it receives, so later changes made by the caller show
     * through this row.
     */
    final ArrayList<PaymentDetailsItemDataModel> paymentDetailsItems;

    @Override
    public final int getViewType() {
        return 1;
    }

    public PaymentDetailsRow(PaymentDetailsDataModel paymentDetailsDataModel, ArrayList<PaymentDetailsItemDataModel> paymentDetailsItemList) {
        Intrinsics.checkParameterIsNotNull(paymentDetailsDataModel, "paymentDetails");
        Intrinsics.checkParameterIsNotNull(paymentDetailsItemList, "paymentDetailsItems");
        this.paymentDetails = paymentDetailsDataModel;
        this.paymentDetailsItems = paymentDetailsItemList;
    }
}
