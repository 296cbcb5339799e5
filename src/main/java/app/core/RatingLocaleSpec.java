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
     * d2 and d6 go only to the superclass; d3, d4 and d5 become the tax rate, the service fee and
     * the total.
     */
    public RatingLocaleSpec(GfAppLocale locale, boolean z, double d, Double d2, List<PriceDetails.DiscountItem> discounts, double d3, double d4, double d5, double d6) {
        super(locale, z, d, d2, d6);
        // Locale and discounts are checked for null right after the superclass is built.
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        Intrinsics.checkParameterIsNotNull(discounts, "discounts");
        this.locale = locale;
        this.enabled = z;
        this.discounts = discounts;
        this.taxRate = d3;
        this.serviceFee = d4;
        this.total = d5;
    }
}
