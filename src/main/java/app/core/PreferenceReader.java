/*
 * Declares read-only typed lookups by key, plus a check that a key is set.
 */
package app.core;

public interface PreferenceReader {
  int getInt(String key);

  boolean getBoolean(String key);

  boolean isSet(String key);

  String getString(String key);

  long getLong(String key);
}
