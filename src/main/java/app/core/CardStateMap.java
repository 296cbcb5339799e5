/*
 * Builds a lookup from GfMapDismissibleCard.STATE ordinals to switch case numbers. EXPANDED gives
 * 1, HIDDEN gives 2, and any other constant keeps the array default of 0.
 */
package app.core;

import com.obvaria.food.ui.components.destinationLocation.GfMapDismissibleCard;

/**
 * Maps dismissible card states to switch indices.
 */
public final class CardStateMap {

    /**
     * Sized by the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$gojek$food$ui$components$destinationLocation$GfMapDismissibleCard$STATE = new int[GfMapDismissibleCard.STATE.values().length];

    static {
        $SwitchMap$com$gojek$food$ui$components$destinationLocation$GfMapDismissibleCard$STATE[GfMapDismissibleCard.STATE.EXPANDED.ordinal()] = 1;
        $SwitchMap$com$gojek$food$ui$components$destinationLocation$GfMapDismissibleCard$STATE[GfMapDismissibleCard.STATE.HIDDEN.ordinal()] = 2;
    }

}
