/*
 * Switch lookup table that maps PaymentMode ordinals to case numbers.
 */
package app.core;

import com.obvaria.food.common.PaymentMode;

public final class PaymentModeMapping {
    // Maps PaymentMode ordinals to switch case indices.
    public static final int[] $SwitchMap$com$gojek$food$common$PaymentMode = new int[PaymentMode.values().length];

    static {
        // Only PAY_LATER gets case 1; every other mode stays 0, the default branch.
        $SwitchMap$com$gojek$food$common$PaymentMode[PaymentMode.PAY_LATER.ordinal()] = 1;
    }
}
