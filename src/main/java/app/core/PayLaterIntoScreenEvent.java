/*
 * Immutable event with a service type, source, intro sheet, pay-later user profile and optional
 * segmented pricing. Equality, hashing and text form use all five fields, so two events with the
 * same values are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gofinance.sdk.model.PayLaterUser;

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
            // All five fields must match, with nulls compared safely by Intrinsics.areEqual; the
            // same object is equal without any field check.
            if (!(Intrinsics.areEqual(this.serviceType, payLaterIntoScreenEvent.serviceType) && Intrinsics.areEqual(this.source, payLaterIntoScreenEvent.source) && Intrinsics.areEqual(this.introSheet, payLaterIntoScreenEvent.introSheet) && Intrinsics.areEqual(this.payLaterUserProfile, payLaterIntoScreenEvent.payLaterUserProfile) && Intrinsics.areEqual(this.segmentedPricing, payLaterIntoScreenEvent.segmentedPricing))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String serviceType = this.serviceType;
        int i = 0;
        // Standard 31-multiplier chain over the five fields in declaration order, with each null
        // field counting as 0.
        int hashCode = (serviceType != null ? serviceType.hashCode() : 0) * 31;
        String source = this.source;
        int hashCode2 = (hashCode + (source != null ? source.hashCode() : 0)) * 31;
        String introSheet = this.introSheet;
        int hashCode3 = (hashCode2 + (introSheet != null ? introSheet.hashCode() : 0)) * 31;
        PayLaterUser payLaterUser = this.payLaterUserProfile;
        int hashCode4 = (hashCode3 + (payLaterUser != null ? payLaterUser.hashCode() : 0)) * 31;
        String segmentedPricing = this.segmentedPricing;
        // Only segmentedPricing can be null after construction, but every field is null-guarded.
        if (segmentedPricing != null) {
            i = segmentedPricing.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // The label printed is SawPayLaterIntoScreenEvent, which differs from the class name.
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

    /**
     * Throws if any of the first four arguments is null; segmentedPricing is not checked and may
     * be null.
     */
    public PayLaterIntoScreenEvent(String serviceType, String source, String introSheet, PayLaterUser payLaterUser, String segmentedPricing) {
        Intrinsics.checkParameterIsNotNull(serviceType, "serviceType");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(introSheet, "introSheet");
        Intrinsics.checkParameterIsNotNull(payLaterUser, "payLaterUserProfile");
        this.serviceType = serviceType;
        this.source = source;
        this.introSheet = introSheet;
        this.payLaterUserProfile = payLaterUser;
        this.segmentedPricing = segmentedPricing;
    }
}
