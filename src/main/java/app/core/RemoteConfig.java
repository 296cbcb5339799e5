/*
 * Joins ValueStore and PreferenceStore3 into one type, declaring nothing further.
 */
package app.core;

public interface RemoteConfig extends ValueStore, PreferenceStore3 {
}
