/*
 * Supplies the preference store named "config_persistence" and declares the binding that turns a
 * GoPinSdkCore into SegmentationConfigs. The static provider delegates to a private companion
 * instance. That instance initializes Analytics with the application context and only then asks it
 * for the named preferences.
 */
package com.obvaria.configs.internal.segmentation.persistence;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import app.core.Analytics;
import app.core.PreferenceManager;
import app.core.SegmentationConfigs;
import app.core.GoPinSdkCore;

public abstract class SegmentationPersistenceModule {
    public static final PreferenceManager providePersistence(Application application) {
        return companion.createPersistence(application);
    }

    public abstract SegmentationConfigs createStore(GoPinSdkCore segmentationTagStore);

    private static Companion companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }

        public final PreferenceManager createPersistence(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            Analytics.AnalyticsInstance analyticsInstance = Analytics.AnalyticsInstance;
            Context context = application;
            Intrinsics.checkNotNullParameter("config_persistence", "name");
            Intrinsics.checkNotNullParameter(context, "application");
            // Analytics.init is called before getPreferences on each call to this method; keep
            // that order when changing it.
            Analytics.init(context);
            return Analytics.getPreferences("config_persistence", context);
        }
    }
}
