/*
 * Dagger factory that builds a new GoPinSdkCore on every get call, passing the PreferenceManager
 * its provider returns at that moment.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionFactory2 implements Factory {
    private static boolean assertionsDisabled = (!ActionFactory2.class.desiredAssertionStatus());
    private final Provider<PreferenceManager> provider;

    @Override
    public final Object get() {
        return new GoPinSdkCore(this.provider.get());
    }

    private ActionFactory2(Provider<PreferenceManager> provider) {
        // With assertions enabled, a null provider throws AssertionError. With them disabled, the
        // null is stored and fails only when get calls provider.get().
        if (assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<GoPinSdkCore> create(Provider<PreferenceManager> provider) {
        return new ActionFactory2(provider);
    }
}
