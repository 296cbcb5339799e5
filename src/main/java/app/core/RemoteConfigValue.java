package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Base for a typed remote-config value read under a fixed key; subclasses choose how to read and
 * convert it.
 */
public abstract class RemoteConfigValue<T> {

    final RemoteConfig remoteConfig;
    final String key;

    /**
     * key is not null-checked, unlike remoteConfig.
     */
    public RemoteConfigValue(RemoteConfig remoteConfig, String key) {
        Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
        this.key = key;
    }

    public abstract T read(KProperty<?> prop);

    /**
     * Lets a Kotlin property delegate to this value; each read goes to the remote config.
     */
    public final T getValue(Object thisRef, KProperty<?> property) {
        return read(property);
    }
}
