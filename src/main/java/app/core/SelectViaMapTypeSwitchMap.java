/*
 * Each array is indexed by a SelectViaMapFlow.Type ordinal and yields a case number. Constants
 * that are not listed stay at 0, so a switch reaches no numbered case for them.
 */
package app.core;

import com.obvaria.app.ride.select_via_map_flow.SelectViaMapFlow;

// Ordinal lookup tables for switches over SelectViaMapFlow.Type.
public final class SelectViaMapTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[SelectViaMapFlow.Type.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;

    static {
        // PICKUP maps to 1 and DESTINATION to 2. Sizing the arrays by values().length keeps every
        // ordinal in range, and any other constant reads as 0.
        $EnumSwitchMapping$0[SelectViaMapFlow.Type.PICKUP.ordinal()] = 1;
        $EnumSwitchMapping$0[SelectViaMapFlow.Type.DESTINATION.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[SelectViaMapFlow.Type.values().length];
        $EnumSwitchMapping$1[SelectViaMapFlow.Type.PICKUP.ordinal()] = 1;
        $EnumSwitchMapping$1[SelectViaMapFlow.Type.DESTINATION.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[SelectViaMapFlow.Type.values().length];
        $EnumSwitchMapping$2[SelectViaMapFlow.Type.PICKUP.ordinal()] = 1;
        $EnumSwitchMapping$2[SelectViaMapFlow.Type.DESTINATION.ordinal()] = 2;
        $EnumSwitchMapping$3 = new int[SelectViaMapFlow.Type.values().length];
        $EnumSwitchMapping$3[SelectViaMapFlow.Type.PICKUP.ordinal()] = 1;
        $EnumSwitchMapping$3[SelectViaMapFlow.Type.DESTINATION.ordinal()] = 2;
        // The fifth table lists only PICKUP, so DESTINATION reads as 0 here, unlike in the other
        // four tables.
        $EnumSwitchMapping$4 = new int[SelectViaMapFlow.Type.values().length];
        $EnumSwitchMapping$4[SelectViaMapFlow.Type.PICKUP.ordinal()] = 1;
    }
}
