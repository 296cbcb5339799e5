/*
 * Lookup table from each STATE constant's ordinal to a case number from 1 to 5, filled once at
 * class load; entries for any STATE not listed stay 0.
 */
package app.core;

import com.obvaria.asphalt.snapcard.STATE;

public final class SnapCardStateMap {
    public static final int[] $SwitchMap$com$gojek$asphalt$snapcard$STATE = new int[STATE.values().length];

    static {
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.DRAGGING.ordinal()] = 1;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.EXPANDED.ordinal()] = 2;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.COLLAPSED.ordinal()] = 3;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.HIDDEN.ordinal()] = 4;
        $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.ANIMATING.ordinal()] = 5;
    }
}
