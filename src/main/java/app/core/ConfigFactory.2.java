package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory {
    /**
     * True when assertions are disabled, so the constructor's null checks run only when they are
     * enabled.
     */
    private static boolean assertionsEnabled = !ConfigFactory.class.desiredAssertionStatus();
    private final BaseCompatModule module;
    private final Provider<LocationComponentApi> provider;

    @Override
    public final Object get() {
        // The provider is queried on every get, and nothing is cached here.
        LocationCache locationCache = this.module.provideLocationSettings(this.provider.get());
        if (locationCache != null) {
            return locationCache;
        }
        // A null from the module fails here instead of reaching consumers.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ConfigFactory(BaseCompatModule module, Provider<LocationComponentApi> provider) {
        if (!assertionsEnabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsEnabled && provider == null) {
            throw new AssertionError();
        }
        this.provider = provider;
    }

    public static Factory<LocationCache> create(BaseCompatModule module, Provider<LocationComponentApi> provider) {
        return new ConfigFactory(module, provider);
    }
}
