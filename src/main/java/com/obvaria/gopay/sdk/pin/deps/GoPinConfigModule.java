/*
 * Supplies the PIN SDK's settings to Dagger: two named SdkSettings bindings, one for the main API
 * host and one for the user balance host, plus a currency formatter built from the app's config.
 * The base URLs and the app settings come only from the three-argument constructor. The
 * no-argument constructor passes null for all three, so both settings use their fallback hosts.
 */
package com.obvaria.gopay.sdk.pin.deps;

import dagger.Provides;

import android.content.Context;

import java.util.Locale;

import app.core.NamedBinding;
import app.core.AppType;
import app.core.GoPinConfig;
import app.core.ConfigServiceData2;
import app.core.CurrencyFormatter;
import app.core.CurrencyFormatter2;

public class GoPinConfigModule {
    private final AppType settings;
    private final String baseUrl;
    private final String userBalanceBaseUrl;
    public GoPinConfigModule() {
        this(null, null, null);
    }

    public GoPinConfigModule(String baseUrl, String userBalanceBaseUrl, AppType appType) {
        this.baseUrl = baseUrl;
        this.userBalanceBaseUrl = userBalanceBaseUrl;
        this.settings = appType;
    }

    @NamedBinding("goPinConfig")
    @Provides
    public GoPinConfig.SdkSettings getGoPinConfig(Context context) {
        // A null baseUrl, as left by the no-argument constructor, selects the built-in default
        // host instead.
        return new GoPinConfig.SdkSettings(baseUrl != null ? baseUrl : "https://api.wallet.example",
                "https://api.midtrans.com/v2/");
    }

    @NamedBinding("goPinUserBalanceConfig")
    @Provides
    public GoPinConfig.SdkSettings getGoPinUserBalanceConfig(Context context) {
        // With no balance URL given, the base URL falls back to an empty string. The second
        // argument is the same fixed URL as in getGoPinConfig.
        return new GoPinConfig.SdkSettings(userBalanceBaseUrl != null ? userBalanceBaseUrl : "",
                "https://api.midtrans.com/v2/");
    }

    public CurrencyFormatter2 getCurrencyFormatter() {
        // Needs non-null settings, or this throws. The locale is the app's own region with its
        // default language, so the currency is the one of that region.
        ConfigServiceData2 config = settings.config;
        Locale locale = new Locale(config.defaultLanguage, config.region);
        return new CurrencyFormatter(locale);
    }
}
