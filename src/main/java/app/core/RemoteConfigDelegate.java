package app.core;

/**
 * Gives typed remote-config values bound to their keys.
 */
public interface RemoteConfigDelegate {
    RemoteConfig getRemoteConfig();

    RemoteConfigValue<Boolean> getBoolean(String key);

    RemoteConfigValue<Long> getLong(String key, long defaultValue);

    RemoteConfigValue<Integer> getInt(String key, int defaultValue);

    RemoteConfigValue<String> getString(String key, String defaultValue);
}
