/*
 * Turns a fare into display text using the currency code, language and region held in
 * ConfigServiceData; fares of zero or below become a localized free label instead.
 */
package com.obvaria.app.kilatrewrite.utils;

import android.content.Context;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.app.kilatrewrite.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import app.core.LocalizedStringProvider;

public final class PriceFormatter {
    private final ConfigServiceData configService;
    private final LocalizedStringProvider firebaseRemoteConfigService;

    public PriceFormatter(ConfigServiceData configService, LocalizedStringProvider firebaseRemoteConfigService) {
        this.configService = configService;
        this.firebaseRemoteConfigService = firebaseRemoteConfigService;
    }

    public final String getLocalisedPriceConsideringFree(Context context, double fare) {
        // Negative fares also count as free, because the test is at most zero rather than equal to
        // zero.
        if (fare <= 0.0d) {
            String string = context.getString(R.string.send_rewrite_free);
            return string;
        }
        return getLocalisedPrice(fare);
    }

    public final String getLocalisedPrice(double fare) {
        Currency currency = Currency.getInstance(this.configService.configCurrencyCode);
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale(this.configService.configCurrencyLanguage, this.configService.configCurrencyRegion));
        format.setCurrency(currency);
        // Caps decimals at the currency's standard count with NumberFormat's default half-even
        // rounding, so a currency with no minor unit prints 10.5 as 10 and 11.5 as 12; an unknown
        // currency code makes Currency.getInstance throw IllegalArgumentException.
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        String format2 = format.format(fare);
        return format2;
    }
}
