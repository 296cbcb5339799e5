package app.core;

import android.view.View;

/**
 * Reports the card, position and subPosition captured when the card was bound.
 */
final class CardClickListener implements View.OnClickListener {
    private ProductCard card;
    private Function3<? super ProductCard, ? super Integer, ? super Integer, Unit2> clickCallback;
    private int position;
    private int subPosition;

    @Override
    public final void onClick(View it) {
        Function3<? super ProductCard, ? super Integer, ? super Integer, Unit2> callback = this.clickCallback;
        // With a null callback a click does nothing.
        if (callback != null) {
            callback.invoke(this.card, Integer.valueOf(this.position), Integer.valueOf(this.subPosition));
        }
    }

    CardClickListener(Function3<? super ProductCard, ? super Integer, ? super Integer, Unit2> clickCallback, ProductCard card, int position, int subPosition) {
        this.clickCallback = clickCallback;
        this.card = card;
        this.position = position;
        this.subPosition = subPosition;
    }
}
