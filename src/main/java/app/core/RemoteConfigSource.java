/*
 * Turns keys of an injected RemoteConfig into typed RemoteConfigValue objects, one property class
 * per value type. Every getter builds a new property object from the same config, the key and a
 * default, and nothing is cached between calls.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;


public final class RemoteConfigSource implements RemoteConfigDelegate {
    private final RemoteConfig remoteConfig;

    @Override
    public final RemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    @Override
    public final RemoteConfigValue getBoolean(String key) {
        // The boolean getter takes no default from the caller and always passes false.
        return new BooleanConfigProperty(this.getRemoteConfig(), key, false);
    }

    @Override
    public final RemoteConfigValue getLong(String key, long defaultValue) {
        return  new LongConfigProperty(this.getRemoteConfig(), key, defaultValue);
    }

    @Override
    public final RemoteConfigValue getInt(String key, int defaultValue) {
        return new IntConfigProperty(this.getRemoteConfig(), key, defaultValue);
    }

    @Override
    public final RemoteConfigValue getString(String key, String defaultValue) {
        // Only the string getter passes its default to Intrinsics.checkParameterIsNotNull. The numeric defaults are primitives.
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
        return new StringConfigProperty(this.getRemoteConfig(), key, defaultValue);
    }

    @Inject
    public RemoteConfigSource(RemoteConfig remoteConfig) {
        // A null remoteConfig is rejected here, before any property can be built from it.
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
    }
}
