/*
 * Declares one load step that builds a value from an Android Context and may throw.
 */
package app.core;

import android.content.Context;

public interface Loader<T> {
    T load(Context context) throws Exception;
}
