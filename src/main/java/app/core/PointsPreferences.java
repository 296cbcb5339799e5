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
}
