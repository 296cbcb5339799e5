/*
 * Declares typed key-value storage. Each type has a getter and a setter, and each getter takes a
 * fallback value. It also lists keys, checks whether a key is present, and removes keys.
 */
package app.core;

import java.util.Set;

public interface PreferenceHandler {
  void putBoolean(String key, boolean value);

  boolean getBoolean(String key, boolean defaultValue);

  int getInt(String key, int defaultValue);

  void putInt(String key, int value);

  long getLong(String key, long defaultValue);

  void putLong(String key, long value);

  boolean contains(String key);

  void putString(String key, String value);

  String getString(String key, String defaultValue);

  Set<String> getKeys();

  boolean remove(String key);
}
