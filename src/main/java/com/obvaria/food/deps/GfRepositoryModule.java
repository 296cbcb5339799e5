/*
 * Wires the food module's local storage and feature-dependent data sources. Saved state has a
 * fixed chain: FoodPreference wraps the "GofoodPref" SharedPreferences, PersistStore combines that
 * preference with Gson, and the social repository consumes both. Filter and social sources are
 * chosen at provision time from flags, so a flag change affects only objects built afterwards.
 * CtaEvent is a plain field holder for call-to-action event data.
 */
package com.obvaria.food.deps;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.obvaria.food.network.api.FilterApi;
import com.obvaria.food.network.api.SocialApi;
import com.google.gson.Gson;

import app.core.DefaultFoodFilterSource;
import app.core.Estimate;
import app.core.FeatureConfig;
import app.core.FoodFilterSource;
import app.core.FoodFilterSource2;
import app.core.FoodPreference;
import app.core.FoodSocialRepository;
import app.core.FoodTileRegistrar;
import app.core.LocalConfig;
import app.core.PersistStore;
import dagger.Provides;
import app.core.SocialApi2;

public final class GfRepositoryModule {
    // The API-backed filter source is used only while its feature flag is on.
    public final FoodFilterSource providePrimaryFilterSource(FeatureConfig featureConfig, FilterApi filterApi) {
        return featureConfig.isPrimaryFilterEnabled() ? new FoodFilterSource2(filterApi) : new DefaultFoodFilterSource();
    }

    /**
     * Mirrors the primary source under its own flag. When both flags are on, two separate
     * FoodFilterSource2 objects share one FilterApi.
     */
    public final FoodFilterSource provideSecondaryFilterSource(FeatureConfig featureConfig, FilterApi filterApi) {
        return featureConfig.isSecondaryFilterEnabled() ? new FoodFilterSource2(filterApi) : new DefaultFoodFilterSource();
    }

    /**
     * Reads LocalConfig, not FeatureConfig. With social disabled it returns a FoodTileRegistrar,
     * and the social API, store and preference go unused.
     */
    @Provides
    public final SocialApi2 provideSocialRepository(LocalConfig localConfig, SocialApi socialApi, PersistStore persistStore, FoodPreference foodPreference) {
        return localConfig.isSocialEnabled() ? new FoodSocialRepository(socialApi, persistStore, foodPreference) : new FoodTileRegistrar();
    }

    @Provides
    public final PersistStore providePersistStore(Gson gson, FoodPreference preference) {
        return new PersistStore(preference, gson);
    }

    @Provides
    public final FoodPreference provideFoodPreference(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Any code opening "GofoodPref" by name sees the same
        // file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("GofoodPref", 0);
        return new FoodPreference(sharedPreferences);
    }

    @Provides
    public final Estimate.AssetReader provideAssetReader(LocalConfig localConfig, AssetManager assetManager) {
        // The asset paths come from LocalConfig, while the reader itself goes through the shared
        // AssetManager.
        return new Estimate.AssetReader(assetManager, localConfig.getAssets());
    }

    /**
     * Public mutable fields with no validation; amount is a boxed Long and may be null.
     */
    public static final class CtaEvent {
        public String ctaName;
        public long durationMillis;
        public long elapsedMillis;
        public boolean flagged;
        public String referenceId;
        public String source;
        public int sortOrder;
        public String trackingDetails;
        public String trackingLabel;
        public Long amount;
        private String customerId;
        public int itemCount;
        public String sessionId;
        public long timestampMillis;

        private CtaEvent() {
        }

        /**
         * Copies each argument into the field of the same name.
         */
        public CtaEvent(String ctaName, String source, String trackingLabel, String trackingDetails, long durationMillis, long elapsedMillis, String sessionId, String referenceId, int itemCount, long timestampMillis, Long amount, boolean flagged, String customerId, int sortOrder) {
            this.ctaName = ctaName;
            this.source = source;
            this.trackingLabel = trackingLabel;
            this.trackingDetails = trackingDetails;
            this.durationMillis = durationMillis;
            this.elapsedMillis = elapsedMillis;
            this.sessionId = sessionId;
            this.referenceId = referenceId;
            this.itemCount = itemCount;
            this.timestampMillis = timestampMillis;
            this.amount = amount;
            this.flagged = flagged;
            this.customerId = customerId;
            this.sortOrder = sortOrder;
        }

        /**
         * Fills sortOrder with -1 for callers that have no position.
         */
        public CtaEvent(String ctaName, String source, String trackingLabel, String trackingDetails, long durationMillis, long elapsedMillis, String sessionId, String referenceId, int itemCount, long timestampMillis, Long amount, boolean flagged, String customerId) {
            this(ctaName, source, trackingLabel, trackingDetails, durationMillis, elapsedMillis, sessionId, referenceId, itemCount, timestampMillis, amount, flagged, customerId, -1);
        }
    }
}
