/*
 * Contract for reading app and device identity, locale, user and session strings, plus a debug
 * flag.
 */
package app.core;

public interface AppStrings {
    String getAppName();

    String getAppVersion();

    String getAppId();

    String getDeviceId();

    String getDeviceModel();

    boolean isDebug();

    String getOsVersion();

    String getLocale();

    String getCountryCode();

    String getUserAgent();

    String getUserId();

    String getSessionId();
}
