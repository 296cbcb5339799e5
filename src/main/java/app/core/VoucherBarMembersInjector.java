/*
 * Dagger members injector that sets a VoucherBar's presenter from a provider, calling get() on
 * each injection.
 */
package app.core;

import com.obvaria.food.ui.components.voucher.VoucherBar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherBarMembersInjector implements MembersInjector<VoucherBar> {
    private static boolean assertionsDisabled = (!VoucherBarMembersInjector.class.desiredAssertionStatus());
    private final Provider<VoucherPresenter> presenterProvider;

    @Override
    public final void injectMembers(VoucherBar voucherBar) {
        // A null bar throws NullPointerException without touching the provider.
        if (voucherBar != null) {
            voucherBar.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private VoucherBarMembersInjector(Provider<VoucherPresenter> provider) {
        // With assertions enabled, a null provider throws AssertionError; otherwise it is stored
        // unchecked.
        if (assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static MembersInjector<VoucherBar> create(Provider<VoucherPresenter> provider) {
        return new VoucherBarMembersInjector(provider);
    }
}
