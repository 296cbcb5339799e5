package app.core;

import android.view.View;
import android.widget.TextView;

/**
 * Forwards the click with the item and position fixed at bind time; the text view is stored but
 * never read.
 */
public final class ItemClickListener implements View.OnClickListener {
    private ProductCardList.ProductCardHolder adapterListener;
    private TextView textView;
    private Card2 item;
    private int position;

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.adapterListener.onItemClick;
        // The holder's click callback may be unset, and then the click does nothing.
        if (function2 != null) {
            function2.invoke(this.item, Integer.valueOf(this.position));
        }
    }

    public ItemClickListener(ProductCardList.ProductCardHolder adapterListener, TextView textView, Card2 item, int position) {
        this.adapterListener = adapterListener;
        this.textView = textView;
        this.item = item;
        this.position = position;
    }
}
