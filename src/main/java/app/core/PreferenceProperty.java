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

  /**
   * Property-delegate form of getValue; the owner is not used.
   */
  public final T getValue(Object thisRef, KProperty<?> property) {
    return getValue(property);
  }

  /**
   * Property-delegate form of setValue; the owner is not used.
   */
  public final void setValue(Object thisRef, KProperty<?> property, T value) {
    setValue(property, value);
  }

  public PreferenceProperty(PreferenceHandler preferenceHandler, String key) {
    Intrinsics.checkParameterIsNotNull(preferenceHandler, "preferenceHandler");
    this.preferenceHandler = preferenceHandler;
    this.key = key;
  }
}
