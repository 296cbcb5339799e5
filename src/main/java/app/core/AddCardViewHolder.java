/*
 * Binds an "add card" row in the payment-option list. It shows the model's logo and title, an
 * add-card call-to-action button that carries the shared selection callback, and a fixed subtitle
 * listing card networks. The adapter calls bind and then onLayoutChanged for each position, and
 * the second call decides the divider. Unlike the card and cash holders, bind here does not call a
 * parent bind first.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddCardViewHolder
extends PaymentWidgetViewHolder2 {
    /**
     * Selection callback that receives a model. It is cast from the wildcard constructor parameter
     * so it can be passed on as an exact Function1 of GoPayPaymentModel.
     */
    private final Function1<GoPayPaymentModel, Unit> listener;

    public AddCardViewHolder(View itemView, Function1<? super GoPayPaymentModel, Unit> onItemSelectListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemSelectListener, "onItemSelectListener");
        this.listener = (Function1<GoPayPaymentModel, Unit>) onItemSelectListener;
    }

    @Override
    public final void bind(GoPayPaymentModel goPayPaymentModel, boolean showDivider) {
        Intrinsics.checkParameterIsNotNull(goPayPaymentModel, "data");
        int logo = goPayPaymentModel.cardLogo;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ((AppImageView)view.findViewById(com.obrivia.app.R.id.img_payment_widget_logo)).setImageResource(logo);
        this.setTitle(goPayPaymentModel.cardTitle);
        // Hands setButton the CTA label resource together with the listener and this row's model,
        // so the button is tied to the item bound now.
        this.setButton(com.obvaria.app.kilatrewrite.R.string.go_pay_widget_add_card_cta, this.listener, goPayPaymentModel);
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull("Visa, Mastercard and AMEX", "itemView.context.getStri\u2026_card_method_description)");
        // The subtitle is the same literal text for every add-card row, whatever the model holds.
        this.setSubtitle("Visa, Mastercard and AMEX");
    }

    @Override
    public final void onLayoutChanged(int position, int itemCount) {
        // Only the last row hides its divider. For example, with itemCount 4 only position 3 takes
        // this branch.
        if (position == itemCount - 1) {
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            View divider = view.findViewById(com.obrivia.app.R.id.payment_widget_card_divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.payment_widget_card_divider");
            ViewUtils.hide(divider);
            return;
        }
        // Every other row shows the divider again. A recycled view may have been hidden when it
        // last sat at the end of the list.
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        View divider = view.findViewById(com.obrivia.app.R.id.payment_widget_card_divider);
        Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.payment_widget_card_divider");
        ViewUtils.show(divider);
    }
}
