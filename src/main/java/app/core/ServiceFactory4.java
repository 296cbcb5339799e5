/*
 * Dagger factory that builds a new PostBookingReducer from the provider's LocalConfig on every
 * get, with no caching; instances come only from create.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory4 implements Factory {
    private static final boolean assertionsDisabled = (!ServiceFactory4.class.desiredAssertionStatus());
    private final Provider<LocalConfig> provider;

    @Override
    public final Object get() {
        return new PostBookingReducer(this.provider.get());
    }

    private ServiceFactory4(Provider<LocalConfig> provider) {
        // A null provider raises AssertionError only when assertions are enabled for this class;
        // otherwise it is stored, and get throws NullPointerException when it dereferences it.
        if (assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<PostBookingReducer> create(Provider<LocalConfig> provider) {
        return new ServiceFactory4(provider);
    }
}
