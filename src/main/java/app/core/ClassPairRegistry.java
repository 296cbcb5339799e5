/*
 * Finds a Glide DataLoadProvider registered for a pair of data and resource classes, and never
 * returns null.
 */
package app.core;

import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

public final class ClassPairRegistry {
    private static final MultiClassKey lookupKey = new MultiClassKey();
    public final Map<MultiClassKey, DataLoadProvider<?, ?>> registry = new HashMap();

    public final <T, Z> DataLoadProvider<T, Z> get(Class<T> dataClass, Class<Z> resourceClass) {
        DataLoadProvider dataLoadProvider;
        // One static key is reused for every lookup instead of allocating a new one; the lock is
        // needed because all instances share that key.
        synchronized (lookupKey) {
            lookupKey.set(dataClass, resourceClass);
            dataLoadProvider = this.registry.get(lookupKey);
        }
        // An unregistered pair gets the shared empty provider.
        if (dataLoadProvider == null) {
            dataLoadProvider = EmptyDataLoadProvider.getInstance();
        }
        return dataLoadProvider;
    }
}
