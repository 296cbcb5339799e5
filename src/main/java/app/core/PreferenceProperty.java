package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Base for preference delegates; a null key means the Kotlin property name is used as the key.
 */
public abstract class PreferenceProperty<T> {
  private final PreferenceHandler preferenceHandler;

  final String key;

  public abstract void setValue(KProperty<?> property, T value);

  public abstract T getValue(KProperty<?> property);

  public PreferenceProperty(PreferenceHandler preferenceHandler, String key) {
    Intrinsics.checkParameterIsNotNull(preferenceHandler, "preferenceHandler");
    this.preferenceHandler = preferenceHandler;
    this.key = key;
  }
}
