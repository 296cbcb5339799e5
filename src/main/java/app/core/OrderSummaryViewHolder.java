/*
 * Holds one order-summary list row view and a currency formatter built from the app type of that
 * view's context. A shared static map gives the label string resource for each payment detail
 * type.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.launchpad.launcher.PaymentDetailType;

import java.util.HashMap;

public final class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
    /**
     * TRIP_FARE and CANCELLATION_FEE_TRIP_FARE share the trip fare label. A type missing from the
     * map yields null from get, so callers must handle that case.
     */
    static final HashMap<PaymentDetailType, Integer> PAYMENT_DETAIL_LABELS;
    final View view;
    final FeedbackData.CurrencyFormatter fareTextFormatter;

    static {
        HashMap<PaymentDetailType, Integer> map = new HashMap<>();
        map.put(PaymentDetailType.TRIP_FARE, R.string.order_summary_trip_fare);
        map.put(PaymentDetailType.SUBTOTAL, R.string.order_summary_subtotal_label);
        map.put(PaymentDetailType.VOUCHER_DISCOUNT, R.string.order_summary_voucher_discount);
        map.put(PaymentDetailType.TIP, R.string.order_summary_tip_label);
        map.put(PaymentDetailType.CASH_DISCOUNT, R.string.order_summary_cash_discount);
        map.put(PaymentDetailType.GO_PAY_DISCOUNT, R.string.order_summary_gopay_discount);
        map.put(PaymentDetailType.DELIVERY_FEE, R.string.order_summary_delivery_fee);
        map.put(PaymentDetailType.COST, R.string.order_summary_cost);
        map.put(PaymentDetailType.SHOPPING_PRICE, R.string.order_summary_shopping_price);
        map.put(PaymentDetailType.TOLL_AMOUNT, R.string.order_summary_toll_amount);
        map.put(PaymentDetailType.CANCELLATION_FEE_TRIP_FARE, R.string.order_summary_trip_fare);
        map.put(PaymentDetailType.CANCELLATION_FEE, R.string.order_summary_cancellation_fee);
        PAYMENT_DETAIL_LABELS = map;
    }

    public OrderSummaryViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
        // The context is taken from the row view. The formatter is fixed per holder when the
        // holder is constructed.
        Context context = this.view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        this.fareTextFormatter = new FeedbackData.CurrencyFormatter(RegexUtil.getAppType(context));
    }
}
