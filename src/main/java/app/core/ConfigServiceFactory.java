/*
 * Dagger factory that passes a ConfigServiceData2 from its provider to the module's
 * provideConfigServiceData and returns the result on every get, with no caching.
 */
package app.core;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigServiceFactory implements Factory<ConfigServiceData> {
    private static boolean assertionsDisabled = (!ConfigServiceFactory.class.desiredAssertionStatus());
    private final BaseCompatModule module;
    private final Provider<ConfigServiceData2> provider;

    @Override
    public final ConfigServiceData get() {
        ConfigServiceData data = this.module.provideConfigServiceData(this.provider.get());
        // A null from the module is reported as a NullPointerException, so callers always receive
        // a non-null value.
        if (data != null) {
            return data;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ConfigServiceFactory(BaseCompatModule baseCompatModule, Provider<ConfigServiceData2> provider) {
        // The module and provider are null-checked only when assertions are enabled for this
        // class, failing with AssertionError.
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<ConfigServiceData> create(BaseCompatModule baseCompatModule, Provider<ConfigServiceData2> provider) {
        return new ConfigServiceFactory(baseCompatModule, provider);
    }
}
