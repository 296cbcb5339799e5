/*
 * Property delegate that reads a boolean from RemoteConfig on every access. It looks the value up
 * by the explicit key or by the Kotlin property's name, and falls back to a fixed default.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BooleanConfigProperty extends RemoteConfigValue<Object> {
    private final boolean defaultValue;

    @Override
    public final Object read(KProperty<?> kProperty) {
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        RemoteConfig config = this.remoteConfig;
        String key = this.key;
        // A null key means the property name is used, so a property named darkMode is looked up as
        // darkMode.
        if (key == null) {
            key = kProperty.getName();
        }
        return Boolean.valueOf(config.getBoolean(key, this.defaultValue));
    }

    public BooleanConfigProperty(RemoteConfig remoteConfig, String key, boolean defaultValue) {
        super(remoteConfig, key);
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        this.defaultValue = defaultValue;
    }
}
