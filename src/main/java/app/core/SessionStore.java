/*
 * Holds the location cache, its writer, and a key-value store that Analytics.openCache opens from
 * the application when the injector constructs this object.
 */
package app.core;

import android.app.Application;

import javax.inject.Inject;

public class SessionStore {
    @Inject
    public SessionStore(Application application, LocationCache locationCache, LocationCacheWriter locationCacheWriter) {
        KeyValueStore2 jExtension = Analytics.openCache(application);
        this.config = locationCache;
        this.tracker = locationCacheWriter;
        this.preferences = jExtension;
    }

    private final LocationCache config;
    public LocationCacheWriter tracker;
    private final KeyValueStore2 preferences;
}
