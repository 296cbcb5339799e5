// Stand-in for the AppsFlyer SDK (not served by any registry): only the members this app calls; tracks nothing.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/** Keeps the identity settings in memory; events are not recorded or sent. */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String devKey;
    private String customerUserId;
    private String[] userEmails = new String[0];
    private boolean debugLog;
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public synchronized void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    public synchronized void setUserEmails(String... emails) {
        this.userEmails = emails == null ? new String[0] : emails.clone();
    }

    public synchronized void setDebugLog(boolean shouldEnable) {
        this.debugLog = shouldEnable;
    }

    public void startTracking(Application application) {
        startTracking(application, devKey);
    }

    public synchronized void startTracking(Application application, String key) {
        if (key != null) {
            this.devKey = key;
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public synchronized void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        this.conversionListener = listener;
    }

    public synchronized void unregisterConversionListener() {
        this.conversionListener = null;
    }
}
