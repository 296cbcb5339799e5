/*
 * Exposes a boolean stored through a PreferenceHandler as a delegated property. Reads and writes
 * use the explicit key when one was given, otherwise the property's own name. Reads pass
 * defaultValue to the handler as the fallback.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BooleanPreference extends PreferenceProperty<Boolean> {
  private final PreferenceHandler preferenceHandler2;

  private final boolean defaultValue;

  @Override
  public void setValue(KProperty<?> property, Boolean obj) {
    // A null value fails here on unboxing, before the property check runs.
    boolean bool = ((Boolean)obj).booleanValue();
    Intrinsics.checkParameterIsNotNull(property, "property");
    this.preferenceHandler2.putBoolean(((this.key == null) ? property.getName() : this.key), bool);
  }

  @Override
  public Boolean getValue(KProperty<?> property) {
    Intrinsics.checkParameterIsNotNull(property, "property");
    return Boolean.valueOf(this.preferenceHandler2.getBoolean(((this.key == null) ? property.getName() : this.key), this.defaultValue));
  }

  public BooleanPreference(PreferenceHandler prefs, String key, boolean defaultValue) {
    super(prefs, key);
    Intrinsics.checkParameterIsNotNull(prefs, "prefs");
    this.preferenceHandler2 = prefs;
    this.defaultValue = defaultValue;
  }
}
