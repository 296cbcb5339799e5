package com.obvaria.food.deps;

import android.content.Context;

import app.core.ConsentSheetSdk;
import app.core.FeatureConfig;
import app.core.FirebaseServiceHolder;
import app.core.FoodExperiments;
import app.core.FoodFilterConfig;
import app.core.GoJekAppConfig;
import app.core.LauncherProvider;
import app.core.LocalConfig;
import app.core.LocalizedStringProvider;
import dagger.Module;
import dagger.Provides;

/**
 * Supplies the food feature's configuration: remote-config holder, litmus experiments, feature
 * flags and the local (app flavour) config.
 */
@Module
public final class GfConfigModule {
    @Provides
    public final FirebaseServiceHolder provideFirebaseServiceHolder(LocalizedStringProvider fireBaseService) {
        return new FirebaseServiceHolder(fireBaseService);
    }

    /** The experiments are read through the app's litmus client, reached from the application. */
    @Provides
    public final FoodExperiments provideFoodExperiments(Context context) {
        LauncherProvider provider = (LauncherProvider) context.getApplicationContext();
        return new FoodExperiments(provider.getLauncher().getOrderSummaryContract().getStatusView());
    }

    @Provides
    public final FeatureConfig provideFeatureFlags(Context context, FirebaseServiceHolder fireBaseConfig, FoodExperiments gfExperiments, ConsentSheetSdk payLaterSdk) {
        return new FoodFilterConfig(fireBaseConfig, gfExperiments, payLaterSdk.isPayLaterEnabled(), payLaterSdk.getPathSource(), payLaterSdk.getPathState());
    }

    @Provides
    public final LocalConfig provideLocalConfig(Context context, FeatureConfig featureConfig) {
        return new GoJekAppConfig(featureConfig);
    }
}
