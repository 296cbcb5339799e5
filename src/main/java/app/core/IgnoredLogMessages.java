package app.core;

/**
 * Lists message fragments that are ignored when filtering log lines.
 */
public final class IgnoredLogMessages implements LogMessageFilter {
    public static final String[] ignoredCallMessages = {"calls detatch()"};
    public static final String[] apacheLogMessages = {"(HTTPLog)-Static: isSBSettingEnabled", "(ApacheHTTPLog):isShipBuild", "(ApacheHTTPLog):isSBSettingEnabled", "(ApacheHTTPLog):getDebugLevel", "(ApacheHTTPLog):Smart Bonding Setting is"};
    public static final String[] propertyMessages = {"propertyValue:false"};
}
