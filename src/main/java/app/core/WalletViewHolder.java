/*
 * Binds a wallet payment row: after the base bind, the whole row reports its item to the select
 * callback, then the error code picks the styling. Code 7 hides the selector and shows a red
 * locked subtitle. Code 8 hides the selector, adds a top-up button wired to the same callback and
 * shows a red balance subtitle. Other codes hide the error dot and description and show the
 * balance.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WalletViewHolder extends PaymentWidgetViewHolder {
    private final Function1<GoPayPaymentModel, Unit> itemListener;
    private final Context context;

    @Override
    public final void bind(GoPayPaymentModel item, boolean selected) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.bind(item, selected);
        // Rebound on every bind so a recycled holder reports its current item.
        this.itemView.setOnClickListener(new ItemClickListener(itemListener, item));


        AppImageView appImageView;
        TextView textView;

        switch (item.paymentMethodErrorCode) {
            case 7:
                appImageView = this.itemView.findViewById(R.id.payment_widget_card_selector);
                Intrinsics.checkExpressionValueIsNotNull(appImageView, "itemView.payment_widget_card_selector");
                ViewUtils.hide(appImageView);

                setSubtitle("Wallet locked");
                textView = this.itemView.findViewById(R.id.txt_payment_widget_subtitle);
                textView.setTextColor(ContextCompat.getColor(this.context, com.obvaria.asphalt.R.color.asphalt_red_50));
                return;

            case 8:
                appImageView = this.itemView.findViewById(R.id.payment_widget_card_selector);
                Intrinsics.checkExpressionValueIsNotNull(appImageView, "itemView.payment_widget_card_selector");
                ViewUtils.hide(appImageView);

                // Button and row both call itemListener with the same item, so the callback cannot
                // tell which of the two was clicked.
                setButton(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_payment_method_top_up_balance, itemListener, item);
                // When walletInfo is missing, null is passed as the format argument.
                setSubtitle(this.context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_balance, (item.walletInfo != null) ? item.walletInfo.balance : null));
                textView = this.itemView.findViewById(R.id.txt_payment_widget_subtitle);
                textView.setTextColor(ContextCompat.getColor(this.context, com.obvaria.asphalt.R.color.asphalt_red_50));
                return;


            default:
                // Only this branch hides the error dot and description; codes 7 and 8 leave them
                // as they are.
                textView = this.itemView.findViewById(R.id.txt_payment_widget_pay_error_dot);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txt_payment_widget_pay_error_dot");
                ViewUtils.hide(textView);
                textView = this.itemView.findViewById(R.id.txt_payment_widget_error_description);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txt_payment_widget_error_description");
                ViewUtils.hide(textView);

                setSubtitle(this.context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_balance, (item.walletInfo != null) ? item.walletInfo.balance : null));
                return;
        }
    }

    public WalletViewHolder(View itemView, Function1<? super GoPayPaymentModel,
            Unit> onItemSelectListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemSelectListener, "onItemSelectListener");
        // The raw cast drops the wildcard so the callback fits the field type.
        this.itemListener = (Function1) onItemSelectListener;
        this.context = itemView.getContext();
    }
}
