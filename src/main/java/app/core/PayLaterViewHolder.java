/*
 * Binds a pay-later payment row: after the base bind, the whole row reports its item on click,
 * then the item's error code picks the styling. Codes 2, 3, 4 and 6 hide the selector and paint a
 * red subtitle. Code 3 also shows the overdue dot and a due-date description. Code 1 shows a
 * promotional subtitle and hides the dot, and any other code shows the balance.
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

public final class PayLaterViewHolder extends PaymentWidgetViewHolder {
    /**
     * Row click callback reused across binds; the wildcard type from the constructor is dropped by
     * a raw cast so it fits this field.
     */
    private final Function1<GoPayPaymentModel, Unit> itemListener;
    /**
     * Read from the item view once, then used for every string and colour lookup.
     */
    private final Context context;

    @Override
    public final void bind(GoPayPaymentModel item, boolean selected) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.bind(item, selected);
        // A fresh listener on each bind replaces the one set for the item this holder showed
        // before, so clicks report the current item.
        itemView.setOnClickListener(new ItemClickListener(itemListener, item));

        AppImageView appImageView;
        TextView textView;
        // Each case returns on its own, so no case falls through into the next.
        switch (item.paymentMethodErrorCode) {
            case 4:
                appImageView = itemView.findViewById(R.id.payment_widget_card_selector);
                Intrinsics.checkExpressionValueIsNotNull(appImageView, "itemView.payment_widget_card_selector");
                ViewUtils.hide(appImageView);

                // A fixed English string, unlike the balance and overdue cases, which format
                // string resources.
                setSubtitle("Blocked");
                textView = itemView.findViewById(R.id.txt_payment_widget_subtitle);
                textView.setTextColor(ContextCompat.getColor(context, com.obvaria.asphalt.R.color.asphalt_red_50));
                return;

            case 2:
                appImageView = itemView.findViewById(R.id.payment_widget_card_selector);
                Intrinsics.checkExpressionValueIsNotNull(appImageView, "itemView.payment_widget_card_selector");
                ViewUtils.hide(appImageView);

                setSubtitle("Limit reached. Please clear your dues.");
                textView = itemView.findViewById(R.id.txt_payment_widget_subtitle);
                textView.setTextColor(ContextCompat.getColor(context, com.obvaria.asphalt.R.color.asphalt_red_50));
                return;

            case 6:
                appImageView = itemView.findViewById(R.id.payment_widget_card_selector);
                Intrinsics.checkExpressionValueIsNotNull(appImageView, "itemView.payment_widget_card_selector");
                ViewUtils.hide(appImageView);

                // When walletInfo is missing, null is passed as the format argument.
                setSubtitle(context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_balance, (item.walletInfo != null) ? item.walletInfo.balance : null));
                textView = itemView.findViewById(R.id.txt_payment_widget_subtitle);
                textView.setTextColor(ContextCompat.getColor(context, com.obvaria.asphalt.R.color.asphalt_red_50));
                return;

            case 3:
                appImageView = itemView.findViewById(R.id.payment_widget_card_selector);
                Intrinsics.checkExpressionValueIsNotNull(appImageView, "itemView.payment_widget_card_selector");
                ViewUtils.hide(appImageView);

                setSubtitle("Overdue");
                textView = itemView.findViewById(R.id.txt_payment_widget_subtitle);
                textView.setTextColor(ContextCompat.getColor(context, com.obvaria.asphalt.R.color.asphalt_red_50));

                // Only this overdue case reveals the dot and the description line.
                textView = itemView.findViewById(R.id.txt_payment_widget_pay_error_dot);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txt_payment_widget_pay_error_dot");
                ViewUtils.show(textView);

                textView = itemView.findViewById(R.id.txt_payment_widget_error_description);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txt_payment_widget_error_description");
                ViewUtils.show(textView);

                TextView txt_payment_widget_error_description = itemView.findViewById(R.id.txt_payment_widget_error_description);
                Intrinsics.checkExpressionValueIsNotNull(txt_payment_widget_error_description,
                        "itemView.txt_payment_widget_error_description");
                // The due date fills the resource's format argument, or null when walletInfo is
                // missing.
                txt_payment_widget_error_description.setText(context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_pay_later_pay_overdues_by,
                        (item.walletInfo != null) ? item.walletInfo.dueDate : null));
                return;

            case 1:
                // This case leaves the selector and subtitle colour untouched and only hides the
                // dot.
                setSubtitle("Order now, pay later!");
                textView = itemView.findViewById(R.id.txt_payment_widget_pay_error_dot);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.txt_payment_widget_pay_error_dot");
                ViewUtils.hide(textView);
                return;

            default:
                // Any other code, 0 or negative included, shows the balance without recolouring.
                setSubtitle(context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_balance, (item.walletInfo != null) ? item.walletInfo.balance : null));
                return;

        }
    }

    /**
     * Both arguments are required; the context is taken from the item view here once.
     */
    public PayLaterViewHolder(View itemView, Function1<? super GoPayPaymentModel,
            Unit> onItemSelectListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemSelectListener, "onItemSelectListener");
        this.itemListener = (Function1) onItemSelectListener;
        this.context = itemView.getContext();
    }
}
