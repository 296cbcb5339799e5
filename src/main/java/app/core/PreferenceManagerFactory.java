/*
 * Creates a PreferenceManager from a name and an Android context.
 */
package app.core;

import android.content.Context;

public interface PreferenceManagerFactory {
  PreferenceManager createPreferenceManager(String name, Context context);
}
