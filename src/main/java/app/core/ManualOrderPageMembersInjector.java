/*
 * Dagger members injector that sets a ManualOrderPage's presenter field from its provider on each
 * injectMembers call. Instances can only be built through create.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.ManualOrderContract;
import com.obvaria.food.ui.restaurantprofile.ManualOrderPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualOrderPageMembersInjector implements MembersInjector {
    private static boolean assertionsDisabled = (!ManualOrderPageMembersInjector.class.desiredAssertionStatus());
    private final Provider<ManualOrderContract.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object obj) {
        ManualOrderPage manualOrderPage = (ManualOrderPage) obj;
        // A null target raises NullPointerException instead of being ignored; an argument that is
        // not a ManualOrderPage fails earlier, at the cast, with ClassCastException.
        if (manualOrderPage != null) {
            manualOrderPage.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    private ManualOrderPageMembersInjector(Provider<ManualOrderContract.Presenter> provider) {
        // With assertions enabled, a null provider raises AssertionError; otherwise the provider
        // is stored as given.
        if (assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<ManualOrderPage> create(Provider<ManualOrderContract.Presenter> provider) {
        return new ManualOrderPageMembersInjector(provider);
    }
}
