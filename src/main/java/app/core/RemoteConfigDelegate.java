package app.core;

/**
 * Gives typed remote-config values bound to their keys.
 */
public interface RemoteConfigDelegate {
    RemoteConfig getRemoteConfig();

    RemoteConfigValue getBoolean(String key);

    RemoteConfigValue getLong(String key, long defaultValue);

    RemoteConfigValue getInt(String key, int defaultValue);

    RemoteConfigValue getString(String key, String defaultValue);
}
