/*
 * Takes the application and per-area configuration objects as constructor parameters, and creates
 * one SdkDetector when the configurator is constructed.
 */
package app.core

import android.app.Application

public class AppConfigurator(
    application: Application,
    analyticsConfig: AnalyticsConfig,
    networkConfig: NetworkConfig,
    notificationConfig: NotificationConfig,
    configurationsConfig: ConfigurationConfig,
    authConfig: AuthConfig,
    locationConfig: LocationConfig
) {

    private val sdkHolder = SdkDetector()
}
