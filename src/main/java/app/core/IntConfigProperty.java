/*
 * Property delegate that reads an int from RemoteConfig on every access. It uses the given key or,
 * when that is null, the Kotlin property's name, and falls back to defaultValue.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IntConfigProperty extends RemoteConfigValue<Object> {
    private final int defaultValue;

    @Override
    public final Object read(KProperty<?> kProperty) {
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        RemoteConfig config = this.remoteConfig;
        String key = this.key;
        if (key == null) {
            key = kProperty.getName();
        }
        return Integer.valueOf(config.getInt(key, this.defaultValue));
    }

    /**
     * str may be null, which selects the property name at read time. Only remoteConfig is checked
     * for null.
     */
    public IntConfigProperty(RemoteConfig remoteConfig, String str, int defaultValue) {
        super(remoteConfig, str);
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        this.defaultValue = defaultValue;
    }
}
