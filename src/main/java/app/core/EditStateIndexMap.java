/*
 * Lookup table for switching over EDIT_STATE values by ordinal, sized to the enum so every ordinal
 * has a slot.
 */
package app.core;

import com.obvaria.app.ride.driver_otw.edit_destination.EDIT_STATE;

public final class EditStateIndexMap {
    // Maps each EDIT_STATE ordinal to its switch case index
    public static final int[] $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE = new int[EDIT_STATE.values().length];

    static {
        // The three listed states get case numbers 1 to 3; any other EDIT_STATE keeps the array
        // default 0, which matches no case.
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.INVISIBLE.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.VISIBLE_AND_DISABLED.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.VISIBLE_AND_ENABLED.ordinal()] = 3;
    }
}
