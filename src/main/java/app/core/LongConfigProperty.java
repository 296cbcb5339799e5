/*
 * Property delegate that reads a long from RemoteConfig on every access. It uses the given key or,
 * when that is null, the Kotlin property's name, and falls back to defaultValue.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class LongConfigProperty extends RemoteConfigValue<Object> {
    private final long defaultValue;

    @Override
    public final Object read(KProperty<?> kProperty) {
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        RemoteConfig config = this.remoteConfig;
        String key = this.key;
        if (key == null) {
            key = kProperty.getName();
        }
        return Long.valueOf(config.getLong(key, this.defaultValue));
    }

    /**
     * str may be null, which selects the property name at read time. Only remoteConfig is checked
     * for null.
     */
    public LongConfigProperty(RemoteConfig remoteConfig, String str, long defaultValue) {
        super(remoteConfig, str);
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        this.defaultValue = defaultValue;
    }
}
