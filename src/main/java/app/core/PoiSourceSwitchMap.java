/*
 * Maps each PoiSelectionSource constant's ordinal to a case number: HOME_SCREEN is 1,
 * BOOKING_SCREEN is 2, and every other constant stays 0.
 */
package app.core;

import com.obvaria.food.store.PoiSelectionSource;

public final class PoiSourceSwitchMap {
    public static final int[] $SwitchMap$com$gojek$food$store$PoiSelectionSource = new int[PoiSelectionSource.values().length];

    static {
        $SwitchMap$com$gojek$food$store$PoiSelectionSource[PoiSelectionSource.HOME_SCREEN.ordinal()] = 1;
        $SwitchMap$com$gojek$food$store$PoiSelectionSource[PoiSelectionSource.BOOKING_SCREEN.ordinal()] = 2;
    }
}
