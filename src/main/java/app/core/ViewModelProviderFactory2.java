/*
 * Dagger factory that returns a new VoucherPresenter on every get, built around the
 * VoucherController its provider supplies at that moment. A null provider is caught in the
 * constructor only when assertions are enabled.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelProviderFactory2 implements Factory {
    private static boolean assertionsDisabled = (!ViewModelProviderFactory2.class.desiredAssertionStatus());
    private final Provider<VoucherController> provider;

    @Override
    public final Object get() {
        return new VoucherPresenter(this.provider.get());
    }

    private ViewModelProviderFactory2(Provider<VoucherController> provider2) {
        if (assertionsDisabled || provider2 != null) {
            this.provider = provider2;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<VoucherPresenter> create(Provider<VoucherController> provider2) {
        return new ViewModelProviderFactory2(provider2);
    }
}
