/*
 * Wraps an injected EventTracker to report My Vouchers screen loads. Each call sends a named event
 * with the source and voucher count, then a separate map event carrying the points and payment
 * balances.
 */
package app.core;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHolder {
    public final EventTracker eventTracker;

    @Inject
    public AnalyticsHolder(EventTracker eventTracker) {
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.eventTracker = eventTracker;
    }

    /** Reports the loaded My Vouchers list, then the user's current balances as user properties. */
    public final void trackMyVoucherScreenInfo(MyVoucherEvents.VoucherSelectedEvent event) {
        java.util.Map<String, Object> params = new java.util.LinkedHashMap<>();
        // A null source is sent as an empty string, while the count and balances pass through
        // unchanged.
        params.put("Source", event.source != null ? event.source : "");
        params.put("VoucherCount", event.voucherCount);
        // LinkedHashMap keeps insertion order, so the parameters reach the tracker in the order
        // they were put.
        eventTracker.track(new AnalyticsEvent2("GPTS: My Vouchers Loaded", params));
        java.util.Map<String, Object> balances = new java.util.LinkedHashMap<>();
        balances.put("Current Go-Points Balance", event.pointsBalance);
        balances.put("user_gopay_balance", event.goPayBalance);
        eventTracker.track(new MapTrackerEvent(balances));
    }
}
