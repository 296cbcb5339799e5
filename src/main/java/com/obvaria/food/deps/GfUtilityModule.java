/*
 * Provides utility objects for the food module: the asset manager, an analytics handler, the
 * router and a pay-later store. AnalyticsEventHandler2 and FoodRouter are assembled from injected
 * collaborators. The pay-later store reads its own private SharedPreferences file. VoucherEvent is
 * a plain field holder for voucher outcome data.
 */
package com.obvaria.food.deps;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import app.core.AnalyticsEventHandler2;
import app.core.CartService;
import app.core.ContextualEventTracker;
import app.core.EventTracker;
import app.core.FeatureConfig;
import app.core.GoFoodDeepLinkParser;
import app.core.FoodPreference;
import app.core.FoodRouter;
import app.core.LocalConfig;
import app.core.RideEstimateView;
import app.core.PersistStore;
import dagger.Module;
import dagger.Provides;

@Module
public final class GfUtilityModule {
    @Provides
    public final AssetManager provideAssetManager(Context context) {
        // Comes from the given Context. The repository module's asset reader can be built on it.
        AssetManager assets = context.getAssets();
        return assets;
    }

    @Provides
    public final AnalyticsEventHandler2 provideAnalyticsEventHandler(EventTracker eventTracker, FoodPreference foodPreference, CartService cartService, PersistStore persistStore) {
        // Combines tracking, preferences, cart state and the persisted store, so these bindings
        // must all be resolvable.
        return new AnalyticsEventHandler2(eventTracker, foodPreference, cartService, persistStore);
    }

    @Provides
    public final FoodRouter provideFoodRouter(ContextualEventTracker appNavigationService, FeatureConfig featureConfig, LocalConfig localConfig) {
        // Each router gets a new GoFoodDeepLinkParser instead of an injected one.
        return new FoodRouter(appNavigationService, featureConfig, localConfig, new GoFoodDeepLinkParser());
    }

    @Provides
    public final RideEstimateView.PayLaterStore providePayLaterStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The file is separate from "GofoodPref".
        SharedPreferences sharedPreferences = context.getSharedPreferences("paylater_user_profile_shared_preferences", 0);
        return new RideEstimateView.PayLaterStore(sharedPreferences);
    }

    /**
     * Event fields are public and unchecked. retryCount is private and not set from any argument.
     */
    public static final class VoucherEvent {
        public long discountAmount;
        public String errorCode;
        public String errorMsg;
        public int pageIndex;
        private long retryCount;
        public String source;
        public int statusCode;
        public long startTime;
        public String voucherId;
        public String voucherMerchant;
        public String voucherName;
        public long orderTotal;

        private VoucherEvent() {
        }

        public VoucherEvent(int statusCode, long startTime, String source, String voucherMerchant, String voucherName, long discountAmount, long orderTotal, String voucherId, String errorMsg, String errorCode, int pageIndex) {
            this.statusCode = statusCode;
            this.startTime = startTime;
            // Every constructed event starts with a retry count of 0.
            this.retryCount = 0L;
            this.source = source;
            this.voucherMerchant = voucherMerchant;
            this.voucherName = voucherName;
            this.discountAmount = discountAmount;
            this.orderTotal = orderTotal;
            this.voucherId = voucherId;
            this.errorMsg = errorMsg;
            this.errorCode = errorCode;
            this.pageIndex = pageIndex;
        }
    }
}
