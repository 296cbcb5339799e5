/*
 * Typed reads by string key, each taking a fallback value of the same type.
 */
package app.core;

public interface PreferenceStore3 {

    long getLong(String key, long defValue);

    int getInt(String key, int defValue);

    String getString(String key, String defValue);

    boolean getBoolean(String key, boolean defValue);

}
