/*
 * Captures a card, its position and an item position when built, then on each click forwards those
 * three captured values to the callback. Nothing from the clicked view itself is passed on.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import android.view.View;

final class CardClickListener implements View.OnClickListener {
    private Function3<? super Card2, ? super Integer, ? super Integer, Unit> listener;
    private Card2 card;
    private int position;
    private int itemPosition;

    CardClickListener(Function3<? super Card2, ? super Integer, ? super Integer, Unit> function3, Card2 card2, int position, int itemPosition) {
        this.listener = function3;
        this.card = card2;
        this.position = position;
        this.itemPosition = itemPosition;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Function3<? super Card2, ? super Integer, ? super Integer, Unit> function3 = this.listener;
        // A null callback makes the click a no-op rather than a NullPointerException.
        if (function3 != null) {
            function3.invoke(this.card, this.position, this.itemPosition);
        }
    }
}
