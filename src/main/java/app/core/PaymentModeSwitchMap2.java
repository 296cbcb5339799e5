/*
 * Three lookup tables, each sized to PaymentMode's constant count and indexed by a constant's
 * ordinal, are filled once when the class loads. A switch reads an entry as its case number, and
 * constants left unset stay 0.
 */
package app.core;

import com.obvaria.food.common.PaymentMode;

// Ordinal lookup tables used by switches over PaymentMode.
public final class PaymentModeSwitchMap2 {
    public static final int[] $SwitchMap$com$gojek$food$common$PaymentMode = new int[PaymentMode.values().length];
    public static final int[] $SwitchMap$com$gojek$food$common$PaymentMode$;
    public static final int[] $SwitchMap$com$gojek$food$common$PaymentMode$$;

    static {
        $SwitchMap$com$gojek$food$common$PaymentMode[PaymentMode.GO_PAY.ordinal()] = 1;
        $SwitchMap$com$gojek$food$common$PaymentMode$ = new int[PaymentMode.values().length];
        $SwitchMap$com$gojek$food$common$PaymentMode$[PaymentMode.PAY_LATER.ordinal()] = 1;
        // The third table numbers CASH, GO_PAY and PAY_LATER as 1, 2 and 3. The first two mark
        // only GO_PAY and only PAY_LATER.
        $SwitchMap$com$gojek$food$common$PaymentMode$$ = new int[PaymentMode.values().length];
        $SwitchMap$com$gojek$food$common$PaymentMode$$[PaymentMode.CASH.ordinal()] = 1;
        $SwitchMap$com$gojek$food$common$PaymentMode$$[PaymentMode.GO_PAY.ordinal()] = 2;
        $SwitchMap$com$gojek$food$common$PaymentMode$$[PaymentMode.PAY_LATER.ordinal()] = 3;
    }
}
