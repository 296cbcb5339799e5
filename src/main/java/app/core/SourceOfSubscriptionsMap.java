/*
 * Switch lookup table indexed by SourceOfSubscriptions ordinal. DEEP_LINK maps to 1 and
 * INITIAL_SOURCE to 2, while every other constant stays 0 and hits the default case.
 */
package app.core;

import com.obvaria.food.analytics.properties.SourceOfSubscriptions;

public final class SourceOfSubscriptionsMap {
    public static final int[] $SwitchMap$com$gojek$food$analytics$properties$SourceOfSubscriptions = new int[SourceOfSubscriptions.values().length];

    static {
        $SwitchMap$com$gojek$food$analytics$properties$SourceOfSubscriptions[SourceOfSubscriptions.DEEP_LINK.ordinal()] = 1;
        $SwitchMap$com$gojek$food$analytics$properties$SourceOfSubscriptions[SourceOfSubscriptions.INITIAL_SOURCE.ordinal()] = 2;
    }
}
