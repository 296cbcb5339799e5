/*
 * One-shot global layout listener: on the first layout pass after it is registered it expands the
 * card, then unregisters itself so later layouts leave the state alone.
 */
package app.core;

import android.view.ViewTreeObserver;

import com.obvaria.food.ui.components.destinationLocation.GfMapDismissibleCard;

public final class CardExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private DismissibleMapCard card;

    public CardExpandLayoutListener(DismissibleMapCard dismissibleMapCard) {
        this.card = dismissibleMapCard;
    }

    @Override
    public final void onGlobalLayout() {
        this.card.setState(GfMapDismissibleCard.STATE.EXPANDED);
        this.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
