/*
 * Stores a card with its card and item positions when built, and on each click passes all three to
 * the stored Function3; if the callback is null, clicks do nothing.
 */
package app.core;

import kotlin.jvm.functions.Function3;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    private Function3 callback;
    private ProductCard card;
    private int cardPosition;
    private int itemPosition;

    @Override
    public final void onClick(View view) {
        Function3 function3 = this.callback;
        if (function3 != null) {
            function3.invoke(this.card, this.cardPosition, this.itemPosition);
        }
    }

    ButtonClickListener(Function3 function3, ProductCard productCard, int cardPosition, int itemPosition) {
        this.callback = function3;
        this.card = productCard;
        this.cardPosition = cardPosition;
        this.itemPosition = itemPosition;
    }
}
