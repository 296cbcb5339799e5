/*
 * Forwards a click on a shuffle card to the holder's optional card-click callback, passing the
 * card and position captured when the listener was built.
 */
package app.core;


import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
    private ShuffleCardViewHolder host;
    private ProductCard item;
    private int position;

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback set or cleared after construction still applies; with
        // none set the click is ignored.
        Function2<ProductCard, Integer, Unit> onCardClick = this.host.getOnCardClick();
        if (onCardClick != null) {
            onCardClick.invoke(this.item, Integer.valueOf(this.position));
        }
    }

    public ItemClickListener3(ShuffleCardViewHolder shuffleCardViewHolder, ProductCard productCard, int i) {
        this.host = shuffleCardViewHolder;
        this.item = productCard;
        this.position = i;
    }
}
