/*
 * Assigns switch indexes 1 to 5 to five STATE values; any ordinal not assigned stays 0. These are
 * case positions, not sheet constants: EXPANDED gets 2 here while setDismissableSnapCardState
 * passes 3.
 */
package app.core;

import com.obvaria.asphalt.snapcard.STATE;

public final class StateOrdinalMap {
    // Maps each STATE ordinal to its switch case index.
    public static final int[] $SwitchMap$com$gojek$asphalt$snapcard$STATE = new int[STATE.values().length];

    static {
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.DRAGGING.ordinal()] = 1;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.EXPANDED.ordinal()] = 2;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.COLLAPSED.ordinal()] = 3;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.HIDDEN.ordinal()] = 4;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.ANIMATING.ordinal()] = 5;
    }
}
