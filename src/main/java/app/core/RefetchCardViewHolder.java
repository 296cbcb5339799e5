/*
 * View holder for a payment-list row whose refetch-card text view, when clicked, reports the bound
 * GoPayPaymentModel to the listener given at construction.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

public final class RefetchCardViewHolder
extends PaymentWidgetViewHolder2 {
    final Function1<GoPayPaymentModel, Unit> itemClickListener;

    public RefetchCardViewHolder(View itemView, Function1<? super GoPayPaymentModel, Unit> onItemSelectListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemSelectListener, "onItemSelectListener");
        // Narrowing the wildcard type lets the stored listener be invoked directly with a
        // GoPayPaymentModel.
        this.itemClickListener = (Function1<GoPayPaymentModel, Unit>)onItemSelectListener;
    }

    @Override
    public final void bind(GoPayPaymentModel paymentWidgetItem, boolean selected) {
        Intrinsics.checkParameterIsNotNull(paymentWidgetItem, "data");
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ((TextView)view.findViewById(com.obrivia.app.R.id.txt_refetch_card_details)).setOnClickListener(new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                RefetchCardViewHolder.this.itemClickListener.invoke(paymentWidgetItem);
            }
        });
    }

}
