/*
 * Dagger members injector that fills the analyticsManager field of an IGoPayWidgetAddCardView from
 * a PaymentContext provider. create builds it once with the provider, and each injectMembers call
 * takes a value from that provider and writes it into the given view.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.paymentMethods.addCard.IGoPayWidgetAddCardView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardViewInjector
implements MembersInjector<IGoPayWidgetAddCardView> {
    /**
     * Computed once when the class loads; when true, the constructor's null check is skipped.
     */
    private static boolean $assertionsDisabled;
    private final Provider<PaymentContext> analyticsManagerProvider;

    static {
        boolean bl = !AddCardViewInjector.class.desiredAssertionStatus();
        $assertionsDisabled = bl;
    }

    /**
     * A null provider is rejected only when assertions are on; otherwise it is stored and fails at
     * get() during injection.
     */
    private AddCardViewInjector(Provider<PaymentContext> provider) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.analyticsManagerProvider = provider;
    }

    public static MembersInjector<IGoPayWidgetAddCardView> create(Provider<PaymentContext> provider) {
        return new AddCardViewInjector(provider);
    }

    @Override
    public final void injectMembers(IGoPayWidgetAddCardView iGoPayWidgetAddCardView) {
        if (iGoPayWidgetAddCardView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        iGoPayWidgetAddCardView.analyticsManager = this.analyticsManagerProvider.get();
    }
}
