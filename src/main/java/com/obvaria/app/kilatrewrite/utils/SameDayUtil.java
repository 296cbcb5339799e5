/*
 * Builds the same-day delivery message by filling the activity's string resource with a value read
 * from the localized string provider under a feature key, passing the text null as the fallback
 * when that key is absent.
 */
package com.obvaria.app.kilatrewrite.utils;

import android.app.Activity;

import com.obvaria.app.kilatrewrite.R;

import app.core.LocalizedStringProvider;

public final class SameDayUtil {
    private final Activity activity;
    private final LocalizedStringProvider firebaseRemoteConfigService;

    public SameDayUtil(Activity activity, LocalizedStringProvider firebaseRemoteConfigService) {
        this.activity = activity;
        this.firebaseRemoteConfigService = firebaseRemoteConfigService;
    }

    public final String getDeliverySla() {
        String format = String.format(this.activity.getString(R.string.send_rewrite_same_day_delivery_sla), this.firebaseRemoteConfigService.getString("feature_send_sameday_delivery_sla", "null"));
        return format;
    }
}
