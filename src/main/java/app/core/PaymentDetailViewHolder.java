/*
 * Binds an order-summary item into a payment-details card. It lists each detail marked for display
 * in a nested vertical list, shows the formatted total, and picks which payment rows, labels and
 * cashback section appear. The constructor builds one formatter and one adapter that every later
 * bind reuses. bindItem does nothing when the item equals the last bound one; otherwise it
 * rebuilds the list and reruns every visibility choice. showGoPayOnly is the shared step that both
 * single-method branches use to collapse the card to one amount row.
 */
package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.launchpad.launcher.PaymentDetail;
import com.obvaria.launchpad.launcher.PaymentType;

import java.util.Objects;

import kotlin.Pair;

/**
 * Holder for one payment-details card; all state set by a bind stays on the views until the next
 * bind with a different item.
 */
public final class PaymentDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Built once from the app type resolved at construction; it turns an amount plus a currency
     * code into label text for every amount on the card.
     */
    private final FeedbackData.CurrencyFormatter amountFormatter;
    private final OrderSummaryAdapter adapter;
    /**
     * Last item bound; starts null, so the first non-null item always passes the equality check in
     * bindItem.
     */
    private PaymentDetailsOrderSummaryItem currentItem;
    /**
     * Holds the same view passed to super, and shadows the inherited field of the same name.
     */
    private final View itemView;

    public PaymentDetailViewHolder(View view) {
        super(view);
        itemView = view;
        Context context = itemView.getContext();
        amountFormatter = new FeedbackData.CurrencyFormatter(RegexUtil.getAppType(context));
        adapter = new OrderSummaryAdapter();
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(com.obrivia.app.R.id.payment_items_recycler_view);
        Context context2 = itemView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the order unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context2, 1, false));
        RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(com.obrivia.app.R.id.payment_items_recycler_view);
        // The adapter is attached only here; bindItem changes its list in place and never swaps
        // adapters.
        recyclerView2.setAdapter(adapter);
    }

    /**
     * Fills the card from one item, and the total, list and section choices all come from its
     * fields; an item equal to the current one leaves the views untouched.
     */
    public final void bindItem(PaymentDetailsOrderSummaryItem paymentDetailsOrderSummaryItem) {
        // Objects.equals also handles a null item on either side, so binding an equal item twice
        // costs nothing.
        if (!Objects.equals(currentItem, paymentDetailsOrderSummaryItem)) {
            currentItem = paymentDetailsOrderSummaryItem;
            // Cleared before refilling so a recycled holder does not keep rows from the item it
            // showed before.
            adapter.getItems().clear();
            for (PaymentDetail paymentDetail : paymentDetailsOrderSummaryItem.details) {
                // Details with shouldShow false are skipped; an empty details list leaves the
                // nested list empty.
                if (paymentDetail.shouldShow) {
                    OrderSummaryAdapter orderDetailsAdapter = adapter;
                    orderDetailsAdapter.getItems().add(new SinglePaymentDetailOrderSummaryItem(paymentDetail, paymentDetailsOrderSummaryItem.currencyCode));
                }
            }
            // A full refresh is needed because the list was changed directly rather than through
            // adapter calls.
            adapter.notifyDataSetChanged();
            String fareLabel = amountFormatter.getFareLabel(paymentDetailsOrderSummaryItem.totalAmount, paymentDetailsOrderSummaryItem.currencyCode, itemView.getContext());
            TextView textView = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_total_amount);
            textView.setText(fareLabel);
            Context context = itemView.getContext();
            // The fare disclaimer is only ever made visible here, and only for this one app name.
            if (Objects.equals(RegexUtil.getAppType(context).appName, "GojekSingapore")) {
                View findViewById = itemView.findViewById(com.obrivia.app.R.id.tv_fare_disclaimer);
                ((TextView) findViewById).setVisibility(View.VISIBLE);
            }
            Context context2 = itemView.getContext();
            // All three tests must hold: the app name, a non-null masked card number and a
            // positive amount; for example an amount of 0.0 drops to the else branch.
            if (Objects.equals(RegexUtil.getAppType(context2).appName, "GojekSingapore") && paymentDetailsOrderSummaryItem.maskedCardNumber != null && paymentDetailsOrderSummaryItem.goPayAmount > 0.0) {
                showGoPayOnly();
                LinearLayout cashbackContainer = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.ll_cashback_section_container);
                // The cashback section is hidden whenever this single-card branch runs.
                cashbackContainer.setVisibility(View.GONE);
                // Title is the localized prefix, a space, then the masked card number.
                String str = itemView.getContext().getString(com.obvaria.app.kilatrewrite.R.string.order_rating_paid_with_prefix) + ' ' + paymentDetailsOrderSummaryItem.maskedCardNumber;
                TextView textView2 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_title);
                textView2.setText(str);
                TextView textView3 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_amount);
                FeedbackData.CurrencyFormatter fareTextFormatter = amountFormatter;
                double goPayAmount = paymentDetailsOrderSummaryItem.goPayAmount;
                String currencyCode = paymentDetailsOrderSummaryItem.currencyCode;
                Context context3 = itemView.getContext();
                textView3.setText(fareTextFormatter.getFareLabel(goPayAmount, currencyCode, context3));
            } else {
                // A positive cashback shows the section; 0.0 or below hides it in the else branch.
                if (paymentDetailsOrderSummaryItem.cashback > 0.0) {
                    LinearLayout linearLayout = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.ll_cashback_section_container);
                    linearLayout.setVisibility(View.VISIBLE);
                    TextView textView4 = (TextView) itemView.findViewById(com.obrivia.app.R.id.tv_cashback_amount);
                    textView4.setText(amountFormatter.formatCurrency(paymentDetailsOrderSummaryItem.cashback, paymentDetailsOrderSummaryItem.currencyCode));
                    TextView textView5 = (TextView) itemView.findViewById(com.obrivia.app.R.id.tv_cashback_disclaimer);
                    Context context4 = itemView.getContext();
                    String code = RegexUtil.getAppType(context4).appName;
                    // The disclaimer argument depends on the app name; the hash test is paired
                    // with equals, so only an exact name match picks the first argument.
                    String goPay = code.hashCode() == 71478 && code.equals("Get") ? context4.getString(com.obvaria.app.kilatrewrite.R.string.order_summary_cashback_disclaimer, "GET-PAY") : context4.getString(com.obvaria.app.kilatrewrite.R.string.order_summary_cashback_disclaimer, "GoPay");
                    textView5.setText(goPay);
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.ll_cashback_section_container);
                    linearLayout2.setVisibility(View.GONE);
                }
                Context context5 = itemView.getContext();
                String goPayPaymentToken = paymentDetailsOrderSummaryItem.goPayPaymentToken;
                // A null token is passed to the decoder as an empty string, but the check below
                // still tests the original field, so a missing token never selects the
                // single-method view.
                if (goPayPaymentToken == null) {
                    goPayPaymentToken = "";
                }
                Context context6 = itemView.getContext();
                // A null result means the token could not be decoded; otherwise the pair's first
                // value becomes the label after the prefix.
                Pair<String, Integer> decodeToken = PaymentTokenDecoder.decodeToken(context5, goPayPaymentToken, RegexUtil.getAppType(context6).appName);
                // The single-method view needs a token, a successful decode and the matching
                // payment type; failing any one falls through to the per-row layout.
                boolean z = paymentDetailsOrderSummaryItem.goPayPaymentToken != null && decodeToken != null && paymentDetailsOrderSummaryItem.paymentType == PaymentType.GO_PAY;
                // Starts at 0 (View.VISIBLE) and is used later for the pay-later row and divider,
                // which are hidden only if that condition sets it to 8.
                int i = 0;
                if (z) {
                    showGoPayOnly();
                    String str2 = itemView.getContext().getString(com.obvaria.app.kilatrewrite.R.string.order_rating_paid_with_prefix) + ' ' + ((Object) decodeToken.getFirst());
                    TextView textView6 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_title);
                    textView6.setText(str2);
                    TextView textView7 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_amount);
                    FeedbackData.CurrencyFormatter fareTextFormatter2 = amountFormatter;
                    double goPayAmount2 = paymentDetailsOrderSummaryItem.goPayAmount;
                    String currencyCode2 = paymentDetailsOrderSummaryItem.currencyCode;
                    Context context7 = itemView.getContext();
                    textView7.setText(fareTextFormatter2.getFareLabel(goPayAmount2, currencyCode2, context7));
                } else {
                    // Each amount row is hidden when its amount is not positive or a cancellation fee applies
                    int i2 = (paymentDetailsOrderSummaryItem.cashPayment <= 0.0 || (paymentDetailsOrderSummaryItem.cancellationFee != null && paymentDetailsOrderSummaryItem.cancellationFee.doubleValue() > 0.0)) ? 8 : 0;
                    // 8 is View.GONE and 0 is View.VISIBLE; for example cashPayment 5.0 with
                    // cancellationFee 2.0 gives 8, and a null fee counts as no fee.
                    LinearLayout linearLayout3 = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.payment_detail_cash_amount_row);
                    linearLayout3.setVisibility(i2);
                    View findViewById2 = itemView.findViewById(com.obrivia.app.R.id.payment_detail_cash_amount_divider);
                    findViewById2.setVisibility(i2);
                    TextView textView8 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_cash_amount);
                    FeedbackData.CurrencyFormatter fareTextFormatter3 = amountFormatter;
                    double cashPayment = paymentDetailsOrderSummaryItem.cashPayment;
                    String currencyCode3 = paymentDetailsOrderSummaryItem.currencyCode;
                    Context context8 = itemView.getContext();
                    // The amount text is set even when the row is hidden, so the row is already
                    // filled if a later rule shows it.
                    textView8.setText(fareTextFormatter3.getFareLabel(cashPayment, currencyCode3, context8));
                    // Same rule applied to the other amount row and its divider.
                    int i3 = (paymentDetailsOrderSummaryItem.goPayAmount <= 0.0 || (paymentDetailsOrderSummaryItem.cancellationFee != null && paymentDetailsOrderSummaryItem.cancellationFee.doubleValue() > 0.0)) ? 8 : 0;
                    LinearLayout linearLayout4 = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_amount_row);
                    linearLayout4.setVisibility(i3);
                    View findViewById3 = itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_amount_divider);
                    findViewById3.setVisibility(i3);
                    TextView textView9 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_title);
                    Context context9 = itemView.getContext();
                    String code3 = RegexUtil.getAppType(context9).appName;
                    String string;
                    int hashCode = code3.hashCode();
                    // Each name test pairs a hash check with equals; any other app name gets the
                    // default localized label.
                    if (hashCode == 71478 && code3.equals("Get")) {
                        string = context9.getString(com.obvaria.app.kilatrewrite.R.string.order_rating_paid_with_get_pay);
                    } else if (hashCode == 898991996 && code3.equals("GojekSingapore")) {
                        string = "Paid with Credit/ Debit Card";
                    } else {
                        string = context9.getString(com.obvaria.app.kilatrewrite.R.string.order_rating_paid_with_go_pay);
                    }
                    textView9.setText(string);
                    TextView textView10 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_amount);
                    FeedbackData.CurrencyFormatter fareTextFormatter4 = amountFormatter;
                    double goPayAmount3 = paymentDetailsOrderSummaryItem.goPayAmount;
                    String currencyCode4 = paymentDetailsOrderSummaryItem.currencyCode;
                    Context context10 = itemView.getContext();
                    textView10.setText(fareTextFormatter4.getFareLabel(goPayAmount3, currencyCode4, context10));
                    // A non-positive pay-later amount or a positive cancellation fee hides the
                    // pay-later row, for example an amount of 0.0.
                    if (paymentDetailsOrderSummaryItem.payLaterAmount <= 0.0 || (paymentDetailsOrderSummaryItem.cancellationFee != null && paymentDetailsOrderSummaryItem.cancellationFee.doubleValue() > 0.0)) {
                        i = 8;
                    }
                    LinearLayout linearLayout5 = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.payment_detail_pay_later_amount_row);
                    linearLayout5.setVisibility(i);
                    View findViewById4 = itemView.findViewById(com.obrivia.app.R.id.payment_detail_pay_later_amount_divider);
                    findViewById4.setVisibility(i);
                    TextView textView11 = (TextView) itemView.findViewById(com.obrivia.app.R.id.payment_detail_pay_later_amount);
                    FeedbackData.CurrencyFormatter fareTextFormatter5 = amountFormatter;
                    double payLaterAmount = paymentDetailsOrderSummaryItem.payLaterAmount;
                    String currencyCode5 = paymentDetailsOrderSummaryItem.currencyCode;
                    Context context11 = itemView.getContext();
                    textView11.setText(fareTextFormatter5.getFareLabel(payLaterAmount, currencyCode5, context11));
                }
            }
        }
    }

    /**
     * Hides the cash and pay-later rows with their dividers and shows the remaining amount row
     * with its divider; it sets no text, so callers fill the title and amount afterwards.
     */
    private final void showGoPayOnly() {
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.payment_detail_cash_amount_row);
        linearLayout.setVisibility(View.GONE);
        LinearLayout linearLayout2 = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.payment_detail_pay_later_amount_row);
        linearLayout2.setVisibility(View.GONE);
        View findViewById = itemView.findViewById(com.obrivia.app.R.id.payment_detail_pay_later_amount_divider);
        findViewById.setVisibility(View.GONE);
        View findViewById2 = itemView.findViewById(com.obrivia.app.R.id.payment_detail_cash_amount_divider);
        findViewById2.setVisibility(View.GONE);
        LinearLayout linearLayout3 = (LinearLayout) itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_amount_row);
        // Made visible explicitly because an earlier bind of this holder may have set the row to
        // GONE through the per-row rule.
        linearLayout3.setVisibility(View.VISIBLE);
        View findViewById3 = itemView.findViewById(com.obrivia.app.R.id.payment_detail_gopay_amount_divider);
        findViewById3.setVisibility(View.VISIBLE);
    }
}
