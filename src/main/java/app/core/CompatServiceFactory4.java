/*
 * Produces a LocalizedStringProvider from the module's provideRemoteConfigHelper, feeding it the
 * RemoteConfig that its provider supplies. Each get() repeats both calls, so any sharing of
 * instances depends on the provider and the module, not on this factory.
 */
package app.core;

import com.obvaria.compat.deps.BaseCompatModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatServiceFactory4 implements Factory<LocalizedStringProvider> {
    private static boolean assertionsDisabled = !CompatServiceFactory4.class.desiredAssertionStatus();
    private final BaseCompatModule module;
    private final Provider<RemoteConfig> provider;


    /**
     * Both arguments are checked for null only while assertions are enabled. The nested branches
     * throw AssertionError for whichever argument is missing, checking the module first.
     */
    private CompatServiceFactory4(BaseCompatModule baseCompatModule, Provider<RemoteConfig> provider) {
        if (assertionsDisabled || baseCompatModule != null) {
            this.module = baseCompatModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            } else {
                throw new AssertionError();
            }
        }
        throw new AssertionError();
    }

    @Override
    public LocalizedStringProvider get() {
        LocalizedStringProvider service = this.module.provideRemoteConfigHelper(this.provider.get());
        // Same non-null rule as the other module factories: a null service stops here with
        // NullPointerException.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<LocalizedStringProvider> create(BaseCompatModule baseCompatModule, Provider<RemoteConfig> provider) {
        return new CompatServiceFactory4(baseCompatModule, provider);
    }

}
