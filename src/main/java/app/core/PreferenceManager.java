/*
 * Declares a typed key-value store that also hands out its PreferenceHandler and creates property
 * delegates. Only the string and boolean delegate factories take a default; the int and long ones
 * take only a key. getBoolean and getLong likewise take no default.
 */
package app.core;

public interface PreferenceManager {

  String getString(String key, String defaultValue);

  PreferenceHandler getPreferenceHandler();

  void putInt(String key, int value);

  int getInt(String key, int defaultValue);

  boolean contains(String key);

  void putString(String key, String value);

  PreferenceProperty<String> stringPreference(String key, String defaultValue);

  void putBoolean(String key, boolean value);

  void putLong(String key, long value);

  PreferenceProperty<Integer> intPreference(String key);

  boolean getBoolean(String key);

  PreferenceProperty<Boolean> booleanPreference(String key, boolean defaultValue);

  long getLong(String key);

  PreferenceProperty<Long> longPreference(String key);

  boolean remove(String key);
}
