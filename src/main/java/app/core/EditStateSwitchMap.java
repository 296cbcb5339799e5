/*
 * Table from each EDIT_STATE constant's ordinal to a case number from 1 to 3, for switching over
 * that enum. It is sized from values(), so any constant not assigned here maps to 0.
 */
package app.core;

import com.obvaria.app.ride.driver_otw.edit_destination.EDIT_STATE;

public final class EditStateSwitchMap {
    public static final int[] $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE = new int[EDIT_STATE.values().length];

    static {
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.INVISIBLE.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.VISIBLE_AND_ENABLED.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.VISIBLE_AND_DISABLED.ordinal()] = 3;
    }
}
