package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Int delegate; reads fall back to the given default when unset, so that value cannot be told apart from a missing value.
 */
public final class IntPreference extends PreferenceProperty<Integer> {
  private final PreferenceHandler preferenceHandler;

  private final int defaultValue;

  @Override
  public void setValue(KProperty<?> property, Integer obj) {
    // A null value fails on unboxing before the write.
    int i = ((Number)obj).intValue();
    Intrinsics.checkParameterIsNotNull(property, "property");
    this.preferenceHandler.putInt(((this.key == null) ? property.getName() : this.key), i);
  }

  @Override
  public Integer getValue(KProperty<?> property) {
    Intrinsics.checkParameterIsNotNull(property, "property");
    return Integer.valueOf(this.preferenceHandler.getInt(((this.key == null) ? property.getName() : this.key), this.defaultValue));
  }

  public IntPreference(PreferenceHandler prefs, String key, int i) {
    super(prefs, key);
    Intrinsics.checkParameterIsNotNull(prefs, "prefs");
    this.preferenceHandler = prefs;
    // The passed value is used as the default.
    this.defaultValue = i;
  }
}
