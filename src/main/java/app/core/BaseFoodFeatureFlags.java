/*
 * Turns experiment results, remote config values and two path sources into the fixed set of food
 * feature switches that FeatureConfig exposes. The constructor reads each experiment and remote
 * config value once and stores the result in a final field. Later changes to those sources
 * therefore do not reach this instance, while isFeatureEnabled06 and isFeatureEnabled04 ask their
 * path sources again on every call. Missing or mistyped values fall back to false, and the polling
 * interval falls back to 300 seconds.
 */
package app.core;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFoodFeatureFlags implements FeatureConfig {
    private final PathSource whiteListedToPayLater;
    private final PathSource userInPricingExperiment;
    private boolean referralEnabled;

    private final boolean ongoingOrderStatusEnabled;
    private final long pollingIntervalSeconds;
    private final boolean pollingAlwaysOn;

    private final boolean merchantProfileDescriptionEnabled;
    private final boolean liveTrackingEnabled;
    private final boolean orderFlowEnabled;
    private final boolean gfPayLaterEnabled;
    private final boolean gfPricingEnabled;
    private final boolean gfExperimentsAvailable;
    private boolean softLaunchEnabled;

    public BaseFoodFeatureFlags(FirebaseServiceHolder fireBaseConfig, FoodExperiments gfExperiments, boolean payLaterRuleOnRemoteConfig, PathSource whiteListedToPayLaterExperiment, PathSource isUserInPricingExperiment) {
        Intrinsics.checkParameterIsNotNull(fireBaseConfig, "fireBaseConfig");
        Intrinsics.checkParameterIsNotNull(gfExperiments, "gfExperiments");
        Intrinsics.checkParameterIsNotNull(whiteListedToPayLaterExperiment, "whiteListedToPayLaterExperiment");
        Intrinsics.checkParameterIsNotNull(isUserInPricingExperiment, "isUserInPricingExperiment");
        this.whiteListedToPayLater = whiteListedToPayLaterExperiment;
        this.userInPricingExperiment = isUserInPricingExperiment;
        Boolean paymentSelectorMerged;
        this.gfExperimentsAvailable = true;
        // Only the experiment's fallback outcome is read. Any outcome other than ExperimentSuccess
        // leaves the merchant description flag off.
        ExperimentResult result = gfExperiments.getFoodRestaurantOnProfileDescription();
        boolean isMerchantDescriptionEnabled;
        ExperimentResult.ExperimentOutcome fallback = result.getFallback();
        if (fallback instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
            Map map = ((ExperimentResult.ExperimentOutcome.ExperimentSuccess) fallback).properties;
            Object o = map.get("food_merchant_profile_description_enabled");
            // A value that is missing or not a Boolean, for example the string "true", is replaced
            // by null and so yields false.
            if (!(o instanceof Boolean)) {
                o = null;
            }
            Boolean value = (Boolean) o;
            isMerchantDescriptionEnabled = (value != null) ? value.booleanValue() : false;
        } else {
            isMerchantDescriptionEnabled = false;
        }
        this.merchantProfileDescriptionEnabled = isMerchantDescriptionEnabled;

        Boolean paymentDetailsEnabled = gfExperiments.getPaymentDetailsEnabled();
        // A null answer from the experiment counts as disabled.
        this.gfPayLaterEnabled = paymentDetailsEnabled != null ? paymentDetailsEnabled.booleanValue() : false;

        // Pricing depends on pay later. When paymentDetailsEnabled is null or false,
        // gfPricingEnabled is false whatever getPaymentSelectorMerged returns, and only true
        // followed by true gives true.
        if (this.gfPayLaterEnabled) {
            paymentSelectorMerged = gfExperiments.getPaymentSelectorMerged();
            this.gfPricingEnabled = paymentSelectorMerged != null ? paymentSelectorMerged.booleanValue() : false;
        } else {
            this.gfPricingEnabled = false;
        }
        // Each remote config lookup passes a default, false here and 300 for the interval, which
        // is used when the key is absent.
        this.liveTrackingEnabled = fireBaseConfig.firebaseService.provider.getBoolean("food_live_tracking", false);
        // This flag is taken from the caller's argument rather than from remote config.
        this.orderFlowEnabled = payLaterRuleOnRemoteConfig;
        this.ongoingOrderStatusEnabled = fireBaseConfig.firebaseService.provider.getBoolean("food_show_ongoing_order_status", false);
        this.pollingAlwaysOn = true;
        this.pollingIntervalSeconds = fireBaseConfig.firebaseService.provider.getLong("food_ongoing_order_polling_interval_seconds", 300L);
    }

    @Override
    public final boolean isFeatureEnabled08() {
        return this.merchantProfileDescriptionEnabled;
    }

    @Override
    public final boolean isFeatureEnabled11() {
        return this.gfPayLaterEnabled;
    }

    @Override
    public final boolean isFeatureEnabled09() {
        return this.gfPricingEnabled;
    }

    @Override
    public final boolean isFeatureEnabled06() {
        // The path source is asked on each call with false, so the answer can change from one call
        // to the next.
        return this.whiteListedToPayLater.update(false);
    }

    @Override
    public final boolean isFeatureEnabled04() {
        return this.userInPricingExperiment.update(false);
    }

    @Override
    public final boolean isFeatureEnabled03() {
        return this.liveTrackingEnabled;
    }

    @Override
    public final boolean isFeatureEnabled01() {
        return this.orderFlowEnabled;
    }

    @Override
    public final boolean isFeatureEnabled14() {
        return this.ongoingOrderStatusEnabled;
    }

    @Override
    public final boolean isFeatureEnabled10() {
        // Always true, because the constructor sets it and nothing changes it afterwards.
        return this.pollingAlwaysOn;
    }

    @Override
    public final boolean isFeatureEnabled05() {
        return softLaunchEnabled;
    }

    @Override
    public final boolean isFeatureEnabled07() {
        return referralEnabled;
    }
}
