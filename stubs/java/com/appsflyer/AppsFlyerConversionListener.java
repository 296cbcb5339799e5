// Stand-in for the AppsFlyer SDK (not served by any registry): only the members this app calls; tracks nothing.
package com.appsflyer;

import java.util.Map;

/** Receives install attribution data (none arrives: there is no attribution service). */
public interface AppsFlyerConversionListener {
    void onInstallConversionDataLoaded(Map<String, String> conversionData);

    void onInstallConversionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
