/*
 * Row click listener with two modes chosen by constructor. With a card holder, it reports the card
 * and its position through the holder's onItemClick. Otherwise it passes the payment item to a
 * one-argument callback.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class ItemClickListener implements View.OnClickListener {
    private Function1 listener;
    private GoPayPaymentModel item;
    private ProductCardList.ProductCardHolder adapterListener;
    private TextView textView;
    private Card2 card;
    private int position;

    @Override
    public final void onClick(View it) {
        // The holder mode takes precedence and returns early; if the holder's onItemClick is
        // unset, the click is simply dropped.
        if (this.adapterListener != null) {
            Function2 function2 = this.adapterListener.onItemClick;
            if (function2 != null) {
                function2.invoke(this.card, Integer.valueOf(this.position));
            }
            return;
        }
        listener.invoke(item);
    }

    ItemClickListener(Function1 listener, GoPayPaymentModel item) {
        this.listener = listener;
        this.item = item;
    }

    public ItemClickListener(ProductCardList.ProductCardHolder adapterListener, TextView textView, Card2 item, int position) {
        this.adapterListener = adapterListener;
        this.textView = textView;
        this.card = item;
        this.position = position;
    }
}
