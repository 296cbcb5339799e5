/*
 * Local app configuration for one app variant: fixed locale, home activity type, asset set, name
 * string and version, plus payment modes built from feature flags. The payment list is rebuilt
 * from featureConfig on every getIds call, while isVisible reports a flag computed once in the
 * constructor from that same list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.common.PaymentMode;
import com.obvaria.food.common.services.GfAppAssets;
import com.obvaria.food.config.GfAppLocale;
import com.obvaria.food.deeplink.HomeActivityType;

import java.util.ArrayList;
import java.util.List;

public final class GetConfig implements LocalConfig {
    private final FeatureConfig featureConfig;
    private final GfAppLocale locale;
    private final HomeActivityType homeActivityType;
    private final GfAppAssets assets;
    private final CommonErrorDialogs settings;
    private boolean ready;
    private final String name;
    private final int version;
    private final boolean multiplePaymentModes;

    public GetConfig(FeatureConfig featureConfig) {
        Intrinsics.checkParameterIsNotNull(featureConfig, "featureConfig");
        this.featureConfig = featureConfig;
        this.locale = GfAppLocale.GET;
        this.homeActivityType = HomeActivityType.GET;
        this.assets = GfAppAssets.GET;
        this.settings = new CommonErrorDialogs();
        this.name = "13.7500943,100.4869266";
        this.version = 3;
        // Must run after featureConfig is assigned, because buildPaymentModes reads it. With the
        // flag on, the list has two modes and isVisible is true; with it off, only cash remains,
        // size 1, so isVisible is false. Flag changes made later do not update this value.
        this.multiplePaymentModes = this.buildPaymentModes().size() >= 2;
    }

    @Override
    public final AppIcons getSettings() {
        // The dialogs object must also be an AppIcons, or this cast throws
        // ClassCastException.
        return (AppIcons)this.settings;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public List getIds() {
        return (List)this.buildPaymentModes();
    }

    @Override
    public GfAppLocale getLocale() {
        return this.locale;
    }

    @Override
    public HomeActivityType getActivityType() {
        return this.homeActivityType;
    }

    @Override
    public GfAppAssets getAssets() {
        return this.assets;
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    @Override
    public int getVersion() {
        return this.version;
    }

    @Override
    public boolean isVisible() {
        return this.multiplePaymentModes;
    }

    /**
     * Returns a new list on each call, cash first, with the second mode appended only when
     * featureConfig enables it; callers may change the list without affecting this config.
     */
    private ArrayList buildPaymentModes() {
        ArrayList paymentModes = kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{
                Integer.valueOf(PaymentMode.CASH.getValue())
        });

        if (this.featureConfig.isGoPayEnabled()) {
            paymentModes.add(Integer.valueOf(PaymentMode.GO_PAY.getValue()));
        }

        return paymentModes;
    }

}
