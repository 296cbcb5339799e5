package app.core;

import android.app.Application;

public class SessionStore {
    @InjectConstructor
    public SessionStore(Application application, LocationCache locationCache, LocationCacheWriter locationCacheWriter) {
        KeyValueStore2 jExtension = Analytics.getStore(application);
        this.config = locationCache;
        this.tracker = locationCacheWriter;
        this.preferences = jExtension;
    }

    private final LocationCache config;
    public LocationCacheWriter tracker;
    private final KeyValueStore2 preferences;
}
