package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.config.GfAppLocale;

import java.util.List;

/**
 * Payment summary details that add a tax rate, a service fee and a total to the base summary.
 */
public final class RatingLocaleSpec extends PriceDetails {
    public final double total;

    public final List<PriceDetails.DiscountItem> discounts;

    public final boolean enabled;

    public final double serviceFee;

    public final double taxRate;

    public final GfAppLocale locale;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * d2 and d6 go only to the superclass; taxRate, serviceFee and total become the tax rate, the service fee and
     * the total.
     */
    public RatingLocaleSpec(GfAppLocale locale, boolean enabled, double d, Double d2, List<PriceDetails.DiscountItem> discounts, double taxRate, double serviceFee, double total, double d6) {
        super(locale, enabled, d, d2, d6);
        // Locale and discounts are checked for null right after the superclass is built.
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        Intrinsics.checkParameterIsNotNull(discounts, "discounts");
        this.locale = locale;
        this.enabled = enabled;
        this.discounts = discounts;
        this.taxRate = taxRate;
        this.serviceFee = serviceFee;
        this.total = total;
    }
}
