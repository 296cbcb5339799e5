/*
 * Routes a tap on a product card to the holder's onItemClick callback. It passes the item and
 * position captured when the listener was created, and a null callback makes the tap a no-op.
 */
package app.core;

import android.view.View;
import kotlin.jvm.functions.Function2;

public final class ItemClickListener2 implements View.OnClickListener {
    private ProductCardList.ProductCardHolder adapterListener;
    private ProductCard item;
    private int position;

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so a later reassignment on the holder takes effect
        // without rebinding.
        Function2 function2 = this.adapterListener.onItemClick;
        if (function2 != null) {
            function2.invoke(this.item, Integer.valueOf(this.position));
        }
    }

    public ItemClickListener2(ProductCardList.ProductCardHolder adapterListener, ProductCard item, int position) {
        this.adapterListener = adapterListener;
        this.item = item;
        this.position = position;
    }
}
