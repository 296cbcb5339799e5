/*
 * Builds a ZoneHolder on request by taking a Gate from the injected provider and passing it to the
 * module's provideNetworkStateMonitor, and refuses a null result. Instances come only from create,
 * which hands both dependencies to the private constructor.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseCompatProvidesFactory implements Factory {
    private static boolean $assertionsDisabled = (BaseCompatProvidesFactory.class.desiredAssertionStatus() ? false : true);
    private final BaseCompatModule compatModule;
    private final Provider<Gate> sourceProvider;

    @Override
    public final Object get() {
        // A Gate is fetched from the provider on every get call, so whether it is shared depends
        // on that provider.
        ZoneHolder zoneHolder = this.compatModule.provideNetworkStateMonitor(this.sourceProvider.get());
        // A null from the module becomes an immediate NullPointerException here instead of
        // reaching the class that asked for a ZoneHolder.
        if (zoneHolder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return zoneHolder;
    }

    private BaseCompatProvidesFactory(BaseCompatModule baseCompatModule, Provider<Gate> provider) {
        if (!$assertionsDisabled && baseCompatModule == null) {
            throw new AssertionError();
        }
        this.compatModule = baseCompatModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.sourceProvider = provider;
    }

    public static Factory<ZoneHolder> create(BaseCompatModule baseCompatModule, Provider<Gate> provider) {
        return new BaseCompatProvidesFactory(baseCompatModule, provider);
    }
}
