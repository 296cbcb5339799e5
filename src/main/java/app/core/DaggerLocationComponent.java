/*
 * Dependency-injection component that wires the location classes from an Application and a
 * LocationConfig and hands out the result through getRouter. The constructor links each provider
 * to the ones it depends on. Storage feeds the store, the store serves as both cache and cache
 * writer, and the location service doubles as the availability resolver. All of these feed the
 * tracker and finally LocationComponent. Builder requires both inputs to be set before a component
 * can exist.
 */
package app.core;

import dagger.internal.InstanceFactory;

import android.app.Application;

import javax.inject.Provider;

public final class DaggerLocationComponent implements AppComponent4 {
    /**
     * True when assertions are off for this class; the constructor then skips its null check on
     * builder.
     */
    static final boolean $assertionsDisabled;
    private Provider<LocationPreferences> preferencesProvider;
    private Provider<LocationStore> locationStoreProvider;
    private Provider<LocationCacheWriter> cacheWriterProvider;
    private Provider<LocationCache> cacheProvider;
    private Provider<LocationConfig> configProvider;
    private Provider<ApiClientManager> settingsProvider;
    private Provider<LocationProvider2> locationServiceProvider;
    private Provider<LocationAvailabilityResolver> availabilityResolverProvider;
    private Provider<LocationTracker> locationTrackerProvider;
    private Provider<LocationTracker2> trackerProvider;
    private Provider<LocationComponent> locationComponentProvider;
    private Provider<LocationComponentApi> componentProvider;
    private Provider<Application> applicationProvider;
    private Provider<LocationStore2> storageProvider;
    private Provider<GoogleApiConnector> settingsSourceProvider;

    private DaggerLocationComponent(Builder builder) {
        // With assertions enabled a null builder throws AssertionError; with them disabled it
        // fails with NullPointerException when builder.application is read.
        if ($assertionsDisabled || builder != null) {
            this.applicationProvider = InstanceFactory.create(builder.application);
            this.storageProvider = LocationStorageFactory.create(this.applicationProvider);
            // Each double cast exposes an existing provider under an interface its product
            // implements, so later steps share that same factory rather than getting a separate
            // binding.
            this.preferencesProvider = (Provider<LocationPreferences>) (Provider) storageProvider;
            this.locationStoreProvider = LocationStoreFactory.create(this.preferencesProvider);
            this.cacheWriterProvider = (Provider<LocationCacheWriter>) (Provider) locationStoreProvider;
            this.cacheProvider = (Provider<LocationCache>) (Provider) locationStoreProvider;
            this.configProvider = InstanceFactory.create(builder.config);
            this.settingsSourceProvider = ApplicationFactory.create(this.applicationProvider);
            this.settingsProvider = (Provider<ApiClientManager>) (Provider) settingsSourceProvider;
            // The order of assignments matters: each factory receives providers already assigned
            // above, and a provider passed before its assignment would be null.
            this.locationServiceProvider = LocationServiceFactory.create(this.applicationProvider, this.configProvider, this.settingsProvider);
            this.availabilityResolverProvider = (Provider<LocationAvailabilityResolver>) (Provider) locationServiceProvider;
            this.locationTrackerProvider = LocationTrackerFactory.create(this.applicationProvider, this.availabilityResolverProvider, this.cacheWriterProvider);
            this.trackerProvider = (Provider<LocationTracker2>) (Provider) locationTrackerProvider;
            this.locationComponentProvider = LocationComponentFactory.create(this.cacheWriterProvider, this.cacheProvider, this.availabilityResolverProvider, this.trackerProvider, this.configProvider);
            this.componentProvider = (Provider<LocationComponentApi>) (Provider) locationComponentProvider;
            return;
        }
        throw new AssertionError();
    }

    static {
        boolean z;
        if (!DaggerLocationComponent.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    public static AppComponent4.Builder builder() {
        return new Builder((byte) 0);
    }

    @Override
    public final LocationComponentApi getRouter() {
        // Each call goes through LocationComponentFactory.get, which constructs a new
        // LocationComponent and asks its providers again. The shown store, storage, service and
        // tracker factories also construct new objects on every get, so repeated calls do not
        // share those instances; only the application and config are the same each time.
        return this.componentProvider.get();
    }

    /**
     * The byte argument is not read; this constructor only lets Builder.build reach the private
     * one.
     */
    DaggerLocationComponent(Builder builder, byte b) {
        this(builder);
    }

    static final class Builder implements AppComponent4.Builder {
        Application application;
        LocationConfig config;

        private Builder() {
        }

        Builder(byte b) {
            // Same unread-byte pattern, used by the static builder method.
            this();
        }

        @Override
        public final AppComponent4.Builder setApplication(Application application) {
            // Null is rejected at set time, so build only has to detect a setter that was never
            // called.
            if (application == null) {
                throw new NullPointerException();
            }
            this.application = application;
            return this;
        }

        @Override
        public final AppComponent4.Builder setConfig(LocationConfig locationConfig) {
            if (locationConfig == null) {
                throw new NullPointerException();
            }
            this.config = locationConfig;
            return this;
        }

        @Override
        public final AppComponent4 build() {
            // Application is checked before config, so when neither is set the message names
            // Application. A Builder can be built more than once, and each call returns a new
            // component.
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            } else if (this.config != null) {
                return new DaggerLocationComponent(this, (byte) 0);
            } else {
                throw new IllegalStateException(LocationConfig.class.getCanonicalName() + " must be set");
            }
        }
    }
}
