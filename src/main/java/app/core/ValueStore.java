package app.core;

/**
 * A source of stored values; RemoteConfig joins it with PreferenceStore3's typed getters.
 */
public interface ValueStore {
}
