/*
 * Holds two lookup tables, indexed by CancellationSource ordinal, that turn enum constants into
 * small case numbers.
 */
package app.core;

import com.obvaria.app.ride.cancellation.CancellationSource;

public final class CancellationSourceSwitchMap {
    public static final int[] $SwitchMap$com$gojek$app$ride$cancellation$CancellationSource = new int[CancellationSource.values().length];
    public static final int[] $SwitchMap$com$gojek$app$ride$cancellation$CancellationSource$;

    static {
        // In the first table, OTW_TO_PICKUP maps to 1 and HAIL to 2. Every other constant keeps 0,
        // the array default.
        $SwitchMap$com$gojek$app$ride$cancellation$CancellationSource[CancellationSource.OTW_TO_PICKUP.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$cancellation$CancellationSource[CancellationSource.HAIL.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$cancellation$CancellationSource$ = new int[CancellationSource.values().length];
        // The second table maps FINDING_DRIVER to 1 and HAIL to 2. All remaining constants read 0.
        $SwitchMap$com$gojek$app$ride$cancellation$CancellationSource$[CancellationSource.FINDING_DRIVER.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$cancellation$CancellationSource$[CancellationSource.HAIL.ordinal()] = 2;
    }
}
