/*
 * Provides feature switches without an experiment service. The constructor reads only the ongoing
 * order status flag and the polling interval from remote config and fixes the other values. Each
 * getter returns a stored field or a constant.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultFoodFeatureFlags implements FeatureConfig {

    private final boolean merchantProfileDescriptionEnabled;
    private final boolean gfPayLaterEnabled;
    private boolean pricingExperimentEnabled;
    private boolean whiteListedToPayLater;
    private boolean userInPricingExperiment;
    private boolean foodCheckoutEnabled;
    private boolean liveTrackingEnabled;
    private boolean orderFlowEnabled;
    private boolean referralEnabled;
    private boolean orderTrackingEnabled;
    private boolean restaurantsEnabled;
    private boolean pollingEnabled;
    private boolean payLaterEligible;

    private final boolean ongoingOrderStatusEnabled;
    private final long pollingIntervalSeconds;
    private final boolean pollingAlwaysOn;


    public DefaultFoodFeatureFlags(FirebaseServiceHolder fireBaseConfig) {
        Intrinsics.checkParameterIsNotNull(fireBaseConfig, "fireBaseConfig");
        // Both values are fixed here instead of being read from an experiment.
        this.gfPayLaterEnabled = true;
        this.merchantProfileDescriptionEnabled = false;
        // These remote config keys are the same ones BaseFoodFeatureFlags reads, with the same
        // defaults of false and 300 seconds.
        this.ongoingOrderStatusEnabled = fireBaseConfig.firebaseService.provider.getBoolean("food_show_ongoing_order_status", false);
        this.pollingIntervalSeconds = fireBaseConfig.firebaseService.provider.getLong("food_ongoing_order_polling_interval_seconds", 300L);
        this.pollingAlwaysOn = true;
    }

    @Override
    public final boolean isFeatureEnabled08() {
        return this.payLaterEligible;
    }

    @Override
    public final boolean isFeatureEnabled11() {
        return this.pricingExperimentEnabled;
    }

    @Override
    public final boolean isFeatureEnabled09() {
        // Constant false, since no field or config value feeds it.
        return false;
    }

    @Override
    public final boolean isFeatureEnabled06() {
        return this.whiteListedToPayLater;
    }

    @Override
    public final boolean isFeatureEnabled04() {
        return this.userInPricingExperiment;
    }

    @Override
    public final boolean isFeatureEnabled02() {
        return this.liveTrackingEnabled;
    }

    @Override
    public final boolean isFeatureEnabled13() {
        return this.restaurantsEnabled;
    }

    @Override
    public final boolean isFeatureEnabled03() {
        return this.foodCheckoutEnabled;
    }

    @Override
    public final boolean isFeatureEnabled01() {
        return this.orderFlowEnabled;
    }

    @Override
    public final boolean isFeatureEnabled10() {
        return this.pollingEnabled;
    }

    @Override
    public final boolean isFeatureEnabled05() {
        return this.orderTrackingEnabled;
    }

    @Override
    public final boolean isFeatureEnabled07() {
        return this.referralEnabled;
    }

    @Override
    public final boolean isFeatureEnabled14() {
        // This is the only getter whose answer comes from remote config.
        return this.ongoingOrderStatusEnabled;
    }

    @Override
    public final boolean isFeatureEnabled12() {
        // Constant true, set in the constructor.
        return this.pollingAlwaysOn;
    }
}
