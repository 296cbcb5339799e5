/*
 * Translates enum constants into dense case numbers through two int tables indexed by ordinal.
 * PaymentMode CASH, GO_PAY and PAY_LATER map to 1, 2 and 3. PaymentDetailType COST, DELIVERY_FEE,
 * VOUCHER_DISCOUNT and TIP map to 1 through 4. Each table is sized by values().length, so any
 * constant not listed reads as 0.
 */
package app.core;

import com.obvaria.food.common.PaymentMode;
import com.obvaria.launchpad.launcher.PaymentDetailType;

public final class PaymentSwitchMap {
   public static final int[] $SwitchMap$com$gojek$food$common$PaymentMode = new int[PaymentMode.values().length];
   public static final int[] $SwitchMap$com$gojek$launchpad$launcher$PaymentDetailType;

   static {
      $SwitchMap$com$gojek$food$common$PaymentMode[PaymentMode.CASH.ordinal()] = 1;
      $SwitchMap$com$gojek$food$common$PaymentMode[PaymentMode.GO_PAY.ordinal()] = 2;
      $SwitchMap$com$gojek$food$common$PaymentMode[PaymentMode.PAY_LATER.ordinal()] = 3;
      $SwitchMap$com$gojek$launchpad$launcher$PaymentDetailType = new int[PaymentDetailType.values().length];
      $SwitchMap$com$gojek$launchpad$launcher$PaymentDetailType[PaymentDetailType.COST.ordinal()] = 1;
      $SwitchMap$com$gojek$launchpad$launcher$PaymentDetailType[PaymentDetailType.DELIVERY_FEE.ordinal()] = 2;
      $SwitchMap$com$gojek$launchpad$launcher$PaymentDetailType[PaymentDetailType.VOUCHER_DISCOUNT.ordinal()] = 3;
      $SwitchMap$com$gojek$launchpad$launcher$PaymentDetailType[PaymentDetailType.TIP.ordinal()] = 4;
   }
}
