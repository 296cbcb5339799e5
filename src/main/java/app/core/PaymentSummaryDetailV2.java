/*
 * Extends PriceDetails with four more amounts and keeps its own copies of locale and enabled.
 * amount, optionalAmount and totalAmount go only to the superclass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.config.GfAppLocale;

public final class PaymentSummaryDetailV2 extends PriceDetails {

    public final double firstAmount;

    public final double secondAmount;

    public final double thirdAmount;
    public final boolean enabled;

    public final double fourthAmount;
    public final GfAppLocale locale;

    @Override
    public final boolean isEnabled() {
        // Answers from this class's own enabled field, which the constructor sets to the same
        // value it passes to super.
        return this.enabled;
    }

    public PaymentSummaryDetailV2(final GfAppLocale locale, final boolean enabled, final double amount, final Double optionalAmount, final double firstAmount, final double secondAmount, final double thirdAmount, final double fourthAmount, final double totalAmount) {
        // Java requires the super call to come first, so PriceDetails receives locale before the
        // null check below runs.
        super(locale, enabled, amount, optionalAmount, totalAmount);
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        this.locale = locale;
        this.enabled = enabled;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.fourthAmount = fourthAmount;
    }
}
