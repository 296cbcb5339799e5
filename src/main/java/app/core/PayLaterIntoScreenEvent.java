package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gofinance.sdk.model.PayLaterUser;

/**
 * Immutable value holding the fields of a pay-later intro screen event; only segmentedPricing may
 * be null.
 */
public final class PayLaterIntoScreenEvent {
    public final String introSheet;
    public final PayLaterUser payLaterUserProfile;
    public final String segmentedPricing;
    public final String serviceType;
    public final String source;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PayLaterIntoScreenEvent)) {
                return false;
            }
            PayLaterIntoScreenEvent payLaterIntoScreenEvent = (PayLaterIntoScreenEvent) other;
            // All five fields must match, compared null-safely; keep this list in step with
            // hashCode.
            if (!(Intrinsics.areEqual(this.serviceType, payLaterIntoScreenEvent.serviceType) && Intrinsics.areEqual(this.source, payLaterIntoScreenEvent.source) && Intrinsics.areEqual(this.introSheet, payLaterIntoScreenEvent.introSheet) && Intrinsics.areEqual(this.payLaterUserProfile, payLaterIntoScreenEvent.payLaterUserProfile) && Intrinsics.areEqual(this.segmentedPricing, payLaterIntoScreenEvent.segmentedPricing))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.serviceType;
        int i = 0;
        // Standard 31-multiplier fold in field order, with null counting as 0, so equal events
        // always hash the same.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.source;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.introSheet;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        PayLaterUser payLaterUser = this.payLaterUserProfile;
        int hashCode4 = (hashCode3 + (payLaterUser != null ? payLaterUser.hashCode() : 0)) * 31;
        String str4 = this.segmentedPricing;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // The label reads SawPayLaterIntoScreenEvent, which differs from the class name; log
        // readers may search for this text.
        StringBuilder sb = new StringBuilder("SawPayLaterIntoScreenEvent(serviceType=");
        sb.append(this.serviceType);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", introSheet=");
        sb.append(this.introSheet);
        sb.append(", payLaterUserProfile=");
        sb.append(this.payLaterUserProfile);
        sb.append(", segmentedPricing=");
        sb.append(this.segmentedPricing);
        sb.append(")");
        return sb.toString();
    }

    public PayLaterIntoScreenEvent(String str, String str2, String str3, PayLaterUser payLaterUser, String str4) {
        // The first four arguments are rejected when null; segmentedPricing is left unchecked and
        // may be null.
        Intrinsics.checkParameterIsNotNull(str, "serviceType");
        Intrinsics.checkParameterIsNotNull(str2, "source");
        Intrinsics.checkParameterIsNotNull(str3, "introSheet");
        Intrinsics.checkParameterIsNotNull(payLaterUser, "payLaterUserProfile");
        this.serviceType = str;
        this.source = str2;
        this.introSheet = str3;
        this.payLaterUserProfile = payLaterUser;
        this.segmentedPricing = str4;
    }
}
