/*
 * Holds two lookup tables indexed by RewardType ordinal, each sized to the number of constants.
 * The first maps CASHBACK to 1 and DISCOUNT to 2, and the second maps them the other way round.
 * Any other constant keeps 0, which matches no numbered case.
 */
package app.core;

import com.obvaria.app.ride.estimateV2.RewardType;

/**
 * Ordinal-to-case tables for switches over {@link RewardType}.
 */
public final class RewardTypeMappings {
    public static final int[] $SwitchMap$com$gojek$app$ride$estimateV2$RewardType = new int[RewardType.values().length];
    public static final int[] $SwitchMap$com$gojek$app$ride$estimateV2$RewardType$;

    static {
        $SwitchMap$com$gojek$app$ride$estimateV2$RewardType[RewardType.CASHBACK.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$estimateV2$RewardType[RewardType.DISCOUNT.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$estimateV2$RewardType$ = new int[RewardType.values().length];
        $SwitchMap$com$gojek$app$ride$estimateV2$RewardType$[RewardType.DISCOUNT.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$estimateV2$RewardType$[RewardType.CASHBACK.ordinal()] = 2;
    }
}
