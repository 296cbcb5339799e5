/*
 * Exposes a long stored through a PreferenceHandler as a delegated property. Reads and writes use
 * the explicit key, or the property's name when the key is null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Long delegate; reads fall back to the given default when unset.
 */
public final class LongPreference extends PreferenceProperty<Long> {
  private final PreferenceHandler preferenceHandler;

  private final long defaultValue;

  @Override
  public void setValue(KProperty<?> property, Long obj) {
    // A null value fails here on unboxing, before the property check runs.
    long l = ((Number)obj).longValue();
    Intrinsics.checkParameterIsNotNull(property, "property");
    this.preferenceHandler.putLong(((this.key == null) ? property.getName() : this.key), l);
  }

  @Override
  public Long getValue(KProperty<?> property) {
    Intrinsics.checkParameterIsNotNull(property, "property");
    // The handler's primitive long is boxed into the Long result, with defaultValue as the
    // fallback passed for the key.
    return this.preferenceHandler.getLong(((this.key == null) ? property.getName() : this.key), this.defaultValue);
  }

  public LongPreference(PreferenceHandler prefs, String key, long defaultValue) {
    super(prefs, key);
    Intrinsics.checkParameterIsNotNull(prefs, "prefs");
    this.preferenceHandler = prefs;
    // The passed value is used as the default.
    this.defaultValue = defaultValue;
  }
}
