/*
 * Binds a cash payment row. After the parent bind it makes the whole row report the bound model to
 * the selection callback and sets a fixed subtitle. PaymentOptionsAdapter creates it for view type
 * 7. It also reuses it as the hidden, zero-sized holder for unknown types.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CashViewHolder
extends PaymentWidgetViewHolder {
    private final Function1<GoPayPaymentModel, Unit> listener;

    public CashViewHolder(View itemView, Function1<? super GoPayPaymentModel, Unit> onItemSelectListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemSelectListener, "onItemSelectListener");
        this.listener = (Function1<GoPayPaymentModel, Unit>) onItemSelectListener;
    }

    @Override
    public final void bind(GoPayPaymentModel goPayPaymentModel, boolean showDivider) {
        Intrinsics.checkParameterIsNotNull(goPayPaymentModel, "data");
        // The parent bind runs first, so the click listener and subtitle below are applied after
        // it.
        super.bind(goPayPaymentModel, showDivider);
        Function1<GoPayPaymentModel, Unit> listener = this.listener;
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(goPayPaymentModel, "item");
        // The listener is replaced on each bind so a recycled row reports its current model.
        this.itemView.setOnClickListener(new ItemClickListener(listener, goPayPaymentModel));
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        view.getContext();
        Intrinsics.checkExpressionValueIsNotNull("Avoid hassle by keeping the exact amount ready.", "itemView.context.getStri\u2026et_cash_list_description)");
        // Every cash row gets this same literal subtitle.
        this.setSubtitle("Avoid hassle by keeping the exact amount ready.");
    }
}
