package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import android.view.View;

/**
 * Reports the card, position and subPosition captured when the card was bound.
 */
final class ProductCardClickListener implements View.OnClickListener {
    private ProductCard card;
    private Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> clickCallback;
    private int position;
    private int subPosition;

    @Override
    public final void onClick(View it) {
        Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> callback = this.clickCallback;
        // With a null callback a click does nothing.
        if (callback != null) {
            callback.invoke(this.card, Integer.valueOf(this.position), Integer.valueOf(this.subPosition));
        }
    }

    ProductCardClickListener(Function3<? super ProductCard, ? super Integer, ? super Integer, Unit> clickCallback, ProductCard card, int position, int subPosition) {
        this.clickCallback = clickCallback;
        this.card = card;
        this.position = position;
        this.subPosition = subPosition;
    }
}
