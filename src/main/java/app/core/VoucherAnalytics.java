/*
 * Sends voucher analytics through an injected EventTracker. Three of the methods each build an
 * ordered parameter map and send it as a named event, then send a second map event with balance
 * values. The CardRequestInfo overload sends only the named event. Null text fields become empty
 * strings, positions are sent plus one, and VoucherType is derived from two fields of each event.
 */
package app.core;

import com.obvaria.food.deps.GfRepositoryModule;
import com.obvaria.food.deps.GfUtilityModule;
import com.obvaria.food.network.api.CardApi;
import com.obvaria.food.network.api.FoodApi;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherAnalytics {
    public final EventTracker eventTracker;

    @Inject
    public VoucherAnalytics(EventTracker eventTracker) {
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.eventTracker = eventTracker;
    }

    public final void trackVoucherPurchaseFailure(GfUtilityModule.VoucherEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EventTracker eventTracker = this.eventTracker;
        Map params = (Map)new LinkedHashMap();
        // Null source, merchant, ID and name values are sent as empty strings, while ErrorCode and
        // ErrorMessage pass through unchanged.
        params.put("Source", event.source!=null?event.source:"");
        params.put("VoucherMerchant", event.voucherMerchant!=null?event.voucherMerchant:"");
        params.put("VoucherCostPay", event.orderTotal);
        params.put("VoucherCostPoints", event.discountAmount);
        params.put("VoucherID", event.voucherId!=null?event.voucherId:"");
        // Sent as statusCode plus one, so a statusCode of 0 is reported as position 1.
        params.put("VoucherPosition", event.statusCode + 1);
        params.put("VoucherName", event.voucherName!=null?event.voucherName:"");
        params.put("ErrorCode", event.errorCode);
        params.put("ErrorMessage", event.errorMsg);
        // "Deals" when pageIndex is 1 or orderTotal is not -1, otherwise "Points"; for example,
        // pageIndex 0 with orderTotal -1 gives "Points".
        params.put("VoucherType", event.pageIndex == 1 || event.orderTotal != -1?"Deals":"Points");
        eventTracker.track((AnalyticsEvent)(new AnalyticsEvent2("GDLS: Voucher Purchase Failure", params)));
        eventTracker = this.eventTracker;
        params = (Map)(new LinkedHashMap());
        // This balance event carries startTime as the points balance and a fixed 0 for the payment
        // balance.
        params.put("Current Go-Points Balance", event.startTime);
        params.put("user_gopay_balance", 0L);
        eventTracker.track((AnalyticsEvent)(new MapTrackerEvent(params)));
    }

    public final void trackVoucherSelected(FoodApi.VoucherOrderInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EventTracker eventTracker = this.eventTracker;
        Map params = (Map)(new LinkedHashMap());
        params.put("Source", event.source!=null?event.source:"");
        params.put("VoucherMerchant", event.voucherMerchant!=null?event.voucherMerchant:"");
        params.put("VoucherCostPay", event.expiresAt);
        // IMEI is sent unchanged, with no empty-string fallback.
        params.put("IMEI", event.imeiNumber);
        params.put("VoucherCostPoints", event.issuedAt);
        params.put("VoucherID", event.extra!=null?event.extra:"");
        // Sent as code plus one, so a code of 0 is reported as 1.
        params.put("VoucherPosition", event.code + 1);
        params.put("VoucherName", event.voucherName!=null?event.voucherName:"");
        // "Deals" when quantity is 1 or expiresAt is not -1; quantity 2 with expiresAt -1 gives
        // "Points".
        params.put("VoucherType", event.quantity == 1 || event.expiresAt != -1?"Deals":"Points");
        eventTracker.track((AnalyticsEvent)(new AnalyticsEvent2("GPTS: Voucher Selected", params)));
        eventTracker = this.eventTracker;
        params = (Map)(new LinkedHashMap());
        params.put("Current Go-Points Balance", event.startTime);
        params.put("user_gopay_balance", event.endTime);
        // Unlike the failure event, this balance event also carries the last service type.
        params.put("Last Service Type", event.serviceType);
        eventTracker.track((AnalyticsEvent)(new MapTrackerEvent(params)));
    }

    public final void trackVoucherCtaSelected(GfRepositoryModule.CtaEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EventTracker eventTracker = this.eventTracker;
        Map params = (Map)(new LinkedHashMap());
        params.put("CTAName", event.ctaName);
        params.put("Source", event.source!=null?event.source:"");
        params.put("VoucherMerchant", event.trackingLabel!=null?event.trackingLabel:"");
        params.put("VoucherCostPay", event.elapsedMillis);
        params.put("VoucherCostPoints", event.durationMillis);
        // VoucherID prefers sessionId. referenceId, or an empty string when that is null, is used
        // only when StringUtils.isEmpty reports sessionId as empty.
        if(StringUtils.isEmpty(event.sessionId)) {
            params.put("VoucherID", event.referenceId!=null?event.referenceId:"");
        } else {
            params.put("VoucherID", event.sessionId!=null?event.sessionId:"");
        }
        // elapsedMillis is compared with -1L here, and sortOrder 1 alone is enough for "Deals".
        params.put("VoucherType", event.sortOrder == 1 || event.elapsedMillis != -1L?"Deals":"Points");
        params.put("VoucherPosition", event.itemCount + 1);
        params.put("CanBeRedeemableNow", event.flagged);
        params.put("VoucherName", event.trackingDetails!=null?event.trackingDetails:"");
        eventTracker.track((AnalyticsEvent)(new AnalyticsEvent2("GPTS: Voucher CTA Selected", params)));
        eventTracker = this.eventTracker;
        params = (Map)(new LinkedHashMap());
        params.put("Current Go-Points Balance", event.timestampMillis);
        Long gopayBalance = event.amount;
        // A null amount is reported as -1.
        params.put("user_gopay_balance", gopayBalance!=null?gopayBalance:-1);
        eventTracker.track((AnalyticsEvent)(new MapTrackerEvent(params)));
    }

    /** A CTA tapped on a voucher card in the voucher list: only its status, source and service. */
    public final void trackVoucherCtaSelected(CardApi.CardRequestInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        Map params = (Map)(new LinkedHashMap());
        params.put("VoucherStatus", info.status);
        params.put("Source", info.source);
        params.put("ServiceType", info.serviceType);
        // Uses the field directly and sends no balance event.
        eventTracker.track((AnalyticsEvent)(new AnalyticsEvent2("GPTS: Voucher CTA Selected", params)));
    }
}
