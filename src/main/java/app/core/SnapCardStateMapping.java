/*
 * Holds two identical lookup tables indexed by STATE ordinal. Each gives 1 for COLLAPSED, 2 for
 * EXPANDED and 0 for any other constant, so a switch over STATE can branch on fixed small
 * integers.
 */
package app.core;

import com.obvaria.asphalt.snapcard.STATE;

public final class SnapCardStateMapping {
   /**
    * Sized from STATE.values() when the class loads, so any further constant gets a 0 entry rather
    * than an index error.
    */
   public static final int[] $SwitchMap$com$gojek$asphalt$snapcard$STATE = new int[STATE.values().length];
   public static final int[] $SwitchMap$com$gojek$asphalt$snapcard$STATE$;

   static {
      $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.COLLAPSED.ordinal()] = 1;
      $SwitchMap$com$gojek$asphalt$snapcard$STATE[STATE.EXPANDED.ordinal()] = 2;
      $SwitchMap$com$gojek$asphalt$snapcard$STATE$ = new int[STATE.values().length];
      $SwitchMap$com$gojek$asphalt$snapcard$STATE$[STATE.COLLAPSED.ordinal()] = 1;
      $SwitchMap$com$gojek$asphalt$snapcard$STATE$[STATE.EXPANDED.ordinal()] = 2;
   }

   public SnapCardStateMapping() {
   }
}
