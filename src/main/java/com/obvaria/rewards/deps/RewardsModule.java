/*
 * Dagger module methods that build the rewards dependencies. They create the Retrofit-backed
 * RewardsNetworkService, plus PointsPreferences and VoucherAnalytics wrappers around a Context and
 * an EventTracker.
 */
package com.obvaria.rewards.deps;

import android.content.Context;

import com.obvaria.rewards.network.RewardsNetworkService;

import app.core.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import app.core.PointsPreferences;
import dagger.Provides;
import app.core.VoucherAnalytics;

import retrofit2.Retrofit;

public final class RewardsModule {
    /**
     * A null retrofit throws first. Retrofit.create builds an implementation of the annotated
     * interface, and its result is checked non-null before the cast.
     */
    @Provides
    public final RewardsNetworkService provideRewardsNetworkService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object create = retrofit.create(RewardsNetworkService.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(RewardsNetworkService::class.java)");
        return (RewardsNetworkService) create;
    }

    public final PointsPreferences provideContextWrapper(Context context) {
        // Throws on a null context; each call returns a new PointsPreferences.
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new PointsPreferences(context);
    }

    public final VoucherAnalytics provideEventTrackerWrapper(EventTracker eventTracker) {
        // Throws on a null eventTracker; each call wraps it in a new VoucherAnalytics.
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        return new VoucherAnalytics(eventTracker);
    }
}
