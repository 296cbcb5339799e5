package com.obvaria.gopay.sdk.pin.deps;

import dagger.Provides;

import android.content.Context;

import java.util.Locale;

import app.core.NamedBinding;
import app.core.AppType;
import app.core.GoPinSdkCore;
import app.core.CurrencyFormatter;
import app.core.CurrencyFormatter2;

/**
 * Supplies the two base URLs and the currency formatter used by the PIN network bindings.
 */
public class GoPinConfigModule {
    private final AppType settings;
    private final String baseUrl;
    private final String userBalanceBaseUrl;
    /**
     * Leaves every field null, so both URL getters fall back to their defaults and
     * getCurrencyFormatter throws on the null settings.
     */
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
    public GoPinSdkCore.SdkSettings getGoPinConfig(Context context) {
        // A null baseUrl falls back to the built-in default; the second URL is always the same
        // fixed value.
        return new GoPinSdkCore.SdkSettings(baseUrl != null ? baseUrl : "https://api.wallet.example",
                "https://api.midtrans.com/v2/");
    }

    @NamedBinding("goPinUserBalanceConfig")
    @Provides
    public GoPinSdkCore.SdkSettings getGoPinUserBalanceConfig(Context context) {
        // A null userBalanceBaseUrl becomes an empty string, which Retrofit rejects when the
        // balance builder sets it as base URL.
        return new GoPinSdkCore.SdkSettings(userBalanceBaseUrl != null ? userBalanceBaseUrl : "",
                "https://api.midtrans.com/v2/");
    }

    public CurrencyFormatter2 getCurrencyFormatter() {
        // Needs non-null settings with appInfo and code set, or this throws.
        String code = settings.appInfo.code;
        Locale locale = new Locale(AppType.getLocaleInfo().language, AppType.getLocaleInfo().country);
        // The region locale wins only when the app code matches the region code, ignoring case;
        // otherwise the default locale stays.
        if (code.equalsIgnoreCase(AppType.getRegionInfo().code)) {
            locale = new Locale(AppType.getRegionInfo().language, AppType.getRegionInfo().country);
        }
        return new CurrencyFormatter(locale);
    }
}
