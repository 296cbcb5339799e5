/*
 * Dependency-injection factory that builds a new VoucherManager on each get call from whatever
 * LocalConfig the provider supplies at that moment.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfigFactory implements Factory<VoucherManager> {
    /**
     * True when assertions are off; the constructor's null check on the provider runs only when
     * assertions are on.
     */
    private static boolean assertionsDisabled = (!GetConfigFactory.class.desiredAssertionStatus());
    private final Provider<LocalConfig> provider;

    private GetConfigFactory(Provider<LocalConfig> provider) {
        if (!assertionsDisabled) {
            if (provider == null) {
                throw new AssertionError();
            }
        }
        this.provider = provider;
    }

    @Override
    public final VoucherManager get() {
        return new VoucherManager(this.provider.get());
    }

    public static Factory<VoucherManager> create(Provider<LocalConfig> provider) {
        return new GetConfigFactory(provider);
    }

}
