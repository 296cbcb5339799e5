package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key names and the private SharedPreferences file holding points and voucher data.
 */
public final class PointsPreferences {
    public final String balanceKey;
    private final Context context;
    public final String lastVisitTimeKey;
    public final String tokenKey;
    public final String expiryDateKey;
    public final String expiryBalanceKey;
    private final String prefsName;
    public final SharedPreferences sharedPreferences;
    private final String responseKey;
    private final String responseTimeKey;

    public PointsPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.prefsName = "points_shared_prefs";
        this.lastVisitTimeKey = "my_voucher_last_visit_time";
        this.responseTimeKey = "my_voucher_count_response_time";
        this.responseKey = "my_voucher_count_response";
        this.balanceKey = "points_balance";
        this.tokenKey = "token";
        this.expiryDateKey = "expiry_date";
        this.expiryBalanceKey = "expiry_BALANCE";
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, 0);
        Intrinsics.checkExpressionValueIsNotNull(prefs, "context.getSharedPrefere\u2026TS, Context.MODE_PRIVATE)");
        this.sharedPreferences = prefs;
    }

    /** The balance key under the name the presenters use. */
    public final String balance = "points_balance";

    /** The token balance key under the name the presenters use. */
    public final String token = "token";

    /** The token balance key as read by the expiry screen. */
    public final String balanceTokenKey = "token";

    public final long getLong(String key) {
        return this.sharedPreferences.getLong(key, -1L);
    }

    /** Points balance stored by the last balance fetch, or -1 when none is stored. */
    public final long getCurrentBalance() {
        return this.sharedPreferences.getLong(this.balanceKey, -1L);
    }

    /** Token balance stored by the last balance fetch, or -1 when none is stored. */
    public final long getCurrentToken() {
        return this.sharedPreferences.getLong(this.tokenKey, -1L);
    }

    /** Points that expire next, 0 when none were stored. */
    public final long getExpiryBalance() {
        return this.sharedPreferences.getLong(this.expiryBalanceKey, 0L);
    }

    public final boolean getValueorDefaultBoolean(String key, boolean defaultValue) {
        return this.sharedPreferences.getBoolean(key, defaultValue);
    }

    public final void setValue(String key, boolean value) {
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public final boolean getBoolean(String key) {
        return this.sharedPreferences.getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** True once the tooltip stored under key has been marked as shown. */
    public final boolean isToolTipShown(String key) {
        return this.sharedPreferences.getBoolean(key, false);
    }
}
