/*
 * Local app configuration for a second app variant, shaped like GetConfig but with a different
 * fixed locale, home type, asset set and name string. Its payment list always starts with two
 * modes and may add pay-later from the feature flags, so isVisible is always true.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.common.PaymentMode;
import com.obvaria.food.common.services.GfAppAssets;
import com.obvaria.food.config.GfAppLocale;
import com.obvaria.food.deeplink.HomeActivityType;

import java.util.ArrayList;
import java.util.List;

public final class GoJekAppConfig implements LocalConfig {
    private final FeatureConfig featureConfig;
    private final GfAppLocale locale;
    private final HomeActivityType homeActivityType;
    private final GfAppAssets assets;
    private final CommonErrorDialogs settings;
    private final boolean ready;
    private final boolean enabled;
    private final String name;
    private final int version;
    private final boolean multiplePaymentModes;

    /**
     * ready and enabled are fixed at true, and multiplePaymentModes is computed only after
     * featureConfig is set, because buildPaymentModes reads it.
     */
    public GoJekAppConfig(FeatureConfig featureConfig) {
        Intrinsics.checkParameterIsNotNull(featureConfig, "featureConfig");
        this.featureConfig = featureConfig;
        this.locale = GfAppLocale.GOJEK;
        this.homeActivityType = HomeActivityType.GOJEK;
        this.assets = GfAppAssets.GOJEK;
        this.settings = new CommonErrorDialogs();
        this.ready = true;
        this.enabled = true;
        this.name = "-6.1753924,106.8271528";
        this.version = 3;
        // The base list already holds two modes, so this check is true whatever the pay-later flag
        // says; with the flag on, the list has three modes.
        this.multiplePaymentModes = ((this.buildPaymentModes().size()) >= 2);
    }
    @Override
    public final AppIcons getSettings() {
        // The settings store must also be an AppIcons, or this cast throws
        // ClassCastException.
        return settings;
    }

    @Override
    public final List getIds() {
        return buildPaymentModes();
    }

    @Override
    public final GfAppLocale getLocale() {
        return locale;
    }

    @Override
    public final HomeActivityType getActivityType() {
        return homeActivityType;
    }

    @Override
    public final GfAppAssets getAssets() {
        return assets;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * Builds a new list on each call: the two base modes, then PAY_LATER appended when
     * featureConfig enables it, so getIds reflects flag changes made after construction.
     */
    private ArrayList buildPaymentModes() {
        ArrayList paymentModes = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{
                Integer.valueOf(PaymentMode.CASH.getValue()),
                Integer.valueOf(PaymentMode.GO_PAY.getValue())
        });

        if (this.featureConfig.isPayLaterEnabled()) {
            paymentModes.add(Integer.valueOf(PaymentMode.PAY_LATER.getValue()));
        }

        return paymentModes;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int getVersion() {
        return version;
    }

    @Override
    public final boolean isVisible() {
        return multiplePaymentModes;
    }

}
