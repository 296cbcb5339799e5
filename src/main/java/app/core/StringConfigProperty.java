package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class StringConfigProperty extends RemoteConfigValue<Object> {
    private final String defaultValue;

    @Override
    public final Object read(KProperty<?> kProperty) {
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        // Without an explicit key the Kotlin property's name is the config key.
        String key = this.key;
        if (key == null) {
            key = kProperty.getName();
        }
        return this.remoteConfig.getString(key, this.defaultValue);
    }

    public StringConfigProperty(RemoteConfig remoteConfig, String key, String defaultValue) {
        super(remoteConfig, key);
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        this.defaultValue = defaultValue;
    }
}
